/*
 * Exercises the metronome two ways: through MetronomeView inside MetronomeActivity, driven by
 * synthetic touches, and through MetronomeManager directly. JUnit makes a new instance per test,
 * so each test gets a freshly built and laid-out activity, with the view taken as the first child
 * of its content root. tap turns a button's on-screen centre into down, move and up events sent to
 * the whole view. selectedDots idles and lays out again before reading which beat dots are
 * selected. The manager tests count beats through its listener and use reflection to read its
 * private soundPool and mThread, to check the sounds played and to drive its worker looper.
 */
package com.garrarex.guitartoollibrary.metronome

import android.os.HandlerThread
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallatix.xiaoqiuluantan.AppTest
import com.dallatix.xiaoqiuluantan.layOut
import com.dallatix.xiaoqiuluantan.waitFor
import com.garrarex.guitartoollibrary.R
import com.garrarex.guitartoollibrary.metronome.metronome1.MetronomeView
import com.garrarex.guitartoollibrary.metronome.metronome2.MetronomeManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class MetronomeTest : AppTest() {
    private val activity = Robolectric.buildActivity(MetronomeActivity::class.java).setup().get().apply { layOut() }
    private val metronome = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as MetronomeView

    /** Presses the middle of the view, moves the finger down by each of [moves] in turn, and lifts it. */
    private fun tap(id: Int, vararg moves: Int) {
        val button = metronome.findViewById<View>(id)
        val at = IntArray(2).also { button.getLocationOnScreen(it) }
        val x = at[0] + button.width / 2f
        val y = at[1] + button.height / 2f
        metronome.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        for (dy in moves) metronome.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y + dy, 0))
        // The finger lifts where the last move left it, or at the press point when there were no
        // moves.
        metronome.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y + (moves.lastOrNull() ?: 0), 0))
    }

    private fun selectedDots(): List<Int> {
        // Idling first runs anything posted to the main thread, and the new layout binds the
        // RecyclerView's children before their selected state is read.
        ShadowLooper.idleMainLooper()
        activity.layOut()
        val dots = metronome.findViewById<RecyclerView>(R.id.dot_container)
        return (0 until dots.childCount).filter { dots.getChildAt(it).isSelected }
    }

    @Test
    fun theBpmButtonsStepWithin30To209AndReportIt() {
        val reported = ArrayList<Int>()
        metronome.setOnBpmChangeListener { reported.add(it) }
        // The reported list shows the BPM starts at 60 and drops by one per press. It reaches 30
        // after 30 presses, and the remaining 5 presses report nothing.
        repeat(35) { tap(R.id.btn_down) }
        assertEquals("30", metronome.findViewById<TextView>(R.id.tvBpmValue).text)
        assertEquals((59 downTo 30).toList(), reported)
        // 185 presses from 30 would reach 215, so the value must clamp at 209, which takes 179
        // steps.
        repeat(185) { tap(R.id.btn_add) }
        assertEquals("209", metronome.findViewById<TextView>(R.id.tvBpmValue).text)
        assertEquals(209, reported.last())
    }

    @Test
    fun draggingTheSliderMovesTheBpmFromWhereItStands() {
        // Runs 200 ms of main-looper time before the slider is measured.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        tap(R.id.btn_add)
        val track = metronome.findViewById<View>(R.id.baidong).height
        val knob = metronome.findViewById<View>(R.id.sleder)
        val from = (knob.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        // The finger presses the knob, moves 40 then 60 px down, and lifts at +60. The knob must
        // end 60 px below its start, so moves count from the press point and are not summed (which
        // would give 100).
        tap(R.id.sleder, 40, 60)
        assertEquals(from + 60, (knob.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        // The BPM maps linearly from the knob's top margin over its free travel (track height
        // minus knob height) onto 30..209, truncated. For example, with 300 px of travel and a
        // margin of 150: 179 × 150 / 300 + 30 = 119.5, shown as 119.
        assertEquals((179f * (from + 60) / (track - knob.height) + 30).toInt().toString(), metronome.findViewById<TextView>(R.id.tvBpmValue).text)
    }

    @Test
    fun playMovesTheBeatDotsAndStopResetsThem() {
        assertEquals(4, metronome.findViewById<RecyclerView>(R.id.dot_container).adapter!!.itemCount)
        tap(R.id.btnPlay)
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        // After a second of main-looper time, waitFor's condition holds once exactly one dot is
        // selected and it is not the first.
        waitFor { selectedDots().let { it.size == 1 && it[0] > 0 } }
        tap(R.id.btnPlay)
        // Stopping must leave only the first dot selected.
        waitFor { selectedDots() == listOf(0) }
    }

    @Test
    fun theManagerTicksThroughTheBarWithTheAccentOnBeatOne() {
        val manager = MetronomeManager(RuntimeEnvironment.getApplication())
        val beats = ArrayList<Int>()
        manager.setOnCurrentBeatListener(object : MetronomeManager.OnCurrentBeatListener {
            override fun onCurrentBeat(currentbeat: Int) {
                // Beats are guarded by a lock here and in each read below, as the listener may be
                // called off the test thread.
                synchronized(beats) { beats.add(currentbeat) }
            }
        })
        // At 600 BPM there are 60000 / 600 = 100 ms between beats, which matches the 100 ms idles
        // below.
        manager.beatNum = 3
        manager.bpm = 600
        manager.play()
        // Each pass waits for the next beat, then advances 100 ms. Nothing is advanced after the
        // sixth beat, so stop comes before a seventh is due.
        for (tick in 1..6) {
            waitFor { synchronized(beats) { beats.size } == tick }
            if (tick < 6) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        manager.stop()
        waitFor { synchronized(beats) { beats.size } == 7 }
        // Two bars of 1, 2, 3, then the single 0 reported by stop.
        assertEquals(listOf(1, 2, 3, 1, 2, 3, 0), beats)
        // soundPool is private, so it is read by reflection to get Robolectric's record of
        // playbacks.
        val sounds = shadowOf(manager.javaClass.getDeclaredField("soundPool").apply { isAccessible = true }.get(manager) as android.media.SoundPool)
        // Two plays of beat_sound_10 and four of beat_sound_11 over six beats: one sound per beat,
        // with beat_sound_10 on each beat 1.
        assertEquals(2, sounds.getResourcePlaybacks(R.raw.beat_sound_10).size)
        assertEquals(4, sounds.getResourcePlaybacks(R.raw.beat_sound_11).size)
        manager.release()
    }

    @Test
    fun playingAgainWhilePlayingKeepsOneBeatPerInterval() {
        val manager = MetronomeManager(RuntimeEnvironment.getApplication())
        val ticks = AtomicInteger()
        manager.setOnCurrentBeatListener(object : MetronomeManager.OnCurrentBeatListener {
            override fun onCurrentBeat(currentbeat: Int) {
                ticks.incrementAndGet()
            }
        })
        manager.bpm = 600
        // mThread is private. Shadowing its looper lets the test decide when the manager's queued
        // work runs.
        val looper = shadowOf((manager.javaClass.getDeclaredField("mThread").apply { isAccessible = true }.get(manager) as HandlerThread).looper)
        manager.play()
        looper.idle()
        // play is called again while playing, with the queue drained after each call.
        manager.play()
        looper.idle()
        looper.idleFor(100, TimeUnit.MILLISECONDS)
        // The count 3 covers one 100 ms interval at 600 BPM; a second running beat schedule would
        // raise it.
        assertEquals(3, ticks.get())
        manager.release()
    }
}
