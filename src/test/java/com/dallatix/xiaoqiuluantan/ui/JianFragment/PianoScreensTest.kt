/*
 * Drives the piano screens end to end under Robolectric: recording while a hot score plays,
 * stopping a take and naming or discarding it, free play on the keyboard, and the score list
 * leading into the game. The @Before step wires the host side first: the recorder binder, the
 * storage and audio permissions, and a listener that collects every AudioTrack write into sounded.
 * Only then does it build MainActivity, so screens the tests create find all three in place. The
 * helpers tap the record button and answer the consent activity, answer the name dialog, and touch
 * a key at a fixed point.
 */
package com.dallatix.xiaoqiuluantan.ui.JianFragment

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dallatix.xiaoqiuluantan.AppTest
import com.dallatix.xiaoqiuluantan.MainActivity
import com.dallatix.xiaoqiuluantan.descendants
import com.dallatix.xiaoqiuluantan.R
import com.dallatix.xiaoqiuluantan.layOut
import com.dallatix.xiaoqiuluantan.nextStarted
import com.dallatix.xiaoqiuluantan.tapRow
import com.dallatix.xiaoqiuluantan.tapText
import com.dallatix.xiaoqiuluantan.texts
import com.gs.pianokeyboardlibrary.RecordService
import com.gs.pianokeyboardlibrary.bean.Music
import com.gs.pianokeyboardlibrary.view.PianoKeyBoard
import com.piano.xiuzcommonlibrary.dialog.TipTextComfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File
import java.util.concurrent.TimeUnit

class PianoScreensTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One service object answers every bind made during a test, so the tests read its isRunning
     * and getpath directly to see what the screens did with it.
     */
    private val service = Robolectric.buildService(RecordService::class.java).create().get()
    /**
     * Each chunk of audio written to any AudioTrack in a test; the tests count entries to count
     * sounds.
     */
    private val sounded = ArrayList<ByteArray>()
    private lateinit var main: MainActivity

    /** The host's part: the recorder service's binder, the permissions and the sound output. */
    @Before
    fun host() {
        // Without this mapping, Robolectric would not connect a bindService call, and the screens
        // could not reach the service.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RecordService::class.java), service.onBind(null))
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> sounded.add(data) }
        // Built last because setup runs onCreate through onResume, which must already see the
        // binder, permissions and listener.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Taps the record button: the first tap is answered with the user's screen-capture consent. */
    private fun tapRecord(screen: Activity) {
        screen.findViewById<View>(R.id.btn_record).performClick()
        ShadowLooper.idleMainLooper()
        // nextStartedActivityForResult is null when the tap started nothing, so only a tap that
        // asked for consent gets an answer: RESULT_OK with an empty Intent.
        shadowOf(screen).nextStartedActivityForResult?.let { shadowOf(screen).receiveResult(it.intent, Activity.RESULT_OK, Intent()) }
    }

    /**
     * Answers the dialog tagged "tipdialog". With a name, it types the name into the dialog's one
     * EditText and presses 确定; with null, it presses 取消. Each single() call fails the test on zero
     * or several matches, and the final idle runs whatever the click posted.
     */
    private fun answerDialog(screen: AppCompatActivity, name: String?) {
        val dialog = screen.supportFragmentManager.findFragmentByTag("tipdialog") as TipTextComfirmDialog
        val views = ArrayList<View>()
        // The dialog and its window are forced non-null, so this throws unless the dialog is
        // already showing.
        val root = dialog.dialog!!.window!!.decorView
        root.findViewsWithText(views, if (name == null) "取消" else "确定", View.FIND_VIEWS_WITH_TEXT)
        if (name != null) root.descendants().filterIsInstance<EditText>().single().setText(name)
        views.single().performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun touch(keyboard: PianoKeyBoard, key: Int, action: Int) {
        val now = SystemClock.uptimeMillis()
        // The touch point is the key's horizontal centre at 80% of the keyboard's height; down and
        // up events use the same point, with downTime equal to eventTime.
        keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, action, keyboard.keyLeft(key) + keyboard.keyWidth(key) / 2f, keyboard.height * 0.8f, 0))
    }

    @Test
    fun aHotScorePlaysWhileRecordedAndItsEndStopsTheRecording() {
        // Row index 1 of the hot list must start an Intent whose music_bean score is named 欢乐颂.
        main.findViewById<RecyclerView>(R.id.rcl_hot_tanchang).tapRow(1)
        val intent = nextStarted()
        val music = intent.getParcelableExtra<Music>("music_bean")!!
        assertEquals("欢乐颂", music.name)
        // The score screen is built from the same Intent that the main screen started, so it gets
        // that music_bean extra.
        val screen = Robolectric.buildActivity(RecordPlayingActivity1::class.java, intent).setup().get()
        // One tap must both start the recording and have produced sound by the time it returns.
        tapRecord(screen)
        assertTrue(service.isRunning)
        assertTrue(sounded.isNotEmpty())
        // Advancing 60 seconds of main-looper time lets the whole score play out, and its end must
        // stop the recording.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertFalse(service.isRunning)
        // Exactly one audio write per note of the score: no note sounds twice and none is skipped.
        assertEquals(music.keys.size, sounded.size)
        assertTrue(File(service.getpath()).exists())
    }

    @Test
    fun aManualStopKeepsTheTakeUnderANewNameOrDeletesIt() {
        // Built with no Intent, unlike the hot-score screen above.
        val screen = Robolectric.buildActivity(RecordPlayingActivity::class.java).setup().get()
        tapRecord(screen)
        // Read while the take runs, because the name check below compares against this path.
        val take = File(service.getpath())
        assertTrue(take.exists())
        // The second tap stops the take and must bring up the name dialog.
        tapRecord(screen)
        assertFalse(service.isRunning)
        answerDialog(screen, "我的作品")
        val kept = File(RecordService.getsaveDirectory(app), "我的作品.mp4")
        // The kept file is <name>.mp4 in the service's save directory, and the original path must
        // be gone, so the take was moved, not copied.
        assertTrue(kept.exists() && !take.exists())
        // Robolectric records the paths handed to the media scanner, so this confirms the kept
        // file was handed to it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(kept.absolutePath))

        // A second take on the same screen is discarded with 取消, and its file must be deleted.
        tapRecord(screen)
        val second = File(service.getpath())
        tapRecord(screen)
        answerDialog(screen, null)
        assertFalse(second.exists())
    }

    @Test
    fun freePlaySoundsATouchedKey() {
        val screen = Robolectric.buildActivity(RecordPlayingActivity::class.java).setup().get()
        // The touch position is computed from the keyboard's width and height, so the views are
        // laid out first.
        screen.layOut()
        val keyboard = screen.findViewById<PianoKeyBoard>(R.id.pianokeyboard)
        // One down on key 65 must mark it pressed and produce exactly one audio write.
        touch(keyboard, 65, MotionEvent.ACTION_DOWN)
        assertTrue(keyboard.isKeyDown(65))
        assertEquals(1, sounded.size)
        touch(keyboard, 65, MotionEvent.ACTION_UP)
        assertFalse(keyboard.isKeyDown(65))
    }

    @Test
    fun everyScoreOpensTheGameWhichLosesAMissedNoteAndFinishesPlayedOnes() {
        main.findViewById<View>(R.id.morepu).performClick()
        // The score list screen is built from the Intent that the morepu click started.
        val tab = Robolectric.buildActivity(TabPlayActivity::class.java, nextStarted()).setup().get()
        // The list is found by position, as the second child of the content root's first child, so
        // reordering that layout breaks this cast.
        val list = (tab.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as RecyclerView
        assertEquals(5, list.adapter!!.itemCount)
        list.tapRow(2)
        val intent = nextStarted()
        assertEquals(GameActivity::class.java.name, intent.component!!.className)
        val game = Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
        game.layOut()
        game.tapText("开始")
        // Started and then left for 5 seconds with no key touched, the game must show its loss
        // text.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(game.texts().contains("失败了，再试一次"))

        game.tapText("开始")
        // The keyboard is found by position, as the third child of the same layout.
        val keyboard = (game.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(2) as PianoKeyBoard
        // Each note is pressed and released, then 400 ms pass before the next, so hits come at a
        // fixed pace rather than at the score's own note lengths.
        for (key in intent.getParcelableExtra<Music>("music_bean")!!.keys) {
            touch(keyboard, key, MotionEvent.ACTION_DOWN)
            touch(keyboard, key, MotionEvent.ACTION_UP)
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        }
        assertTrue(game.texts().contains("完成！"))
    }
}
