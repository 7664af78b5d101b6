/*
 * Opens MainActivity on its mine tab and checks three of its actions: clearing the cache, listing
 * saved recordings in the portfolio, and opening the privacy page. mineTab builds a fresh
 * MainActivity on each call and idles the main looper so the tab switch has run before a test
 * reads views. Screens launched from the tab are built by hand from the Intent it started.
 */
package com.dallatix.xiaoqiuluantan.ui.MineFragment

import android.view.View
import android.widget.TextView
import com.dallatix.xiaoqiuluantan.AppTest
import com.dallatix.xiaoqiuluantan.MainActivity
import com.dallatix.xiaoqiuluantan.R
import com.dallatix.xiaoqiuluantan.nextStarted
import com.dallatix.xiaoqiuluantan.texts
import com.gs.pianokeyboardlibrary.RecordService
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

class MineFragmentTest : AppTest() {
    private fun mineTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_mine).performClick()
        ShadowLooper.idleMainLooper()
        return main
    }

    @Test
    fun clearingTheCacheEmptiesItAndShowsZero() {
        val cache = RuntimeEnvironment.getApplication().cacheDir
        File(cache, "images").mkdirs()
        // 3 × 524288 bytes is 1.5 MiB, which the label must show as 1.5MB. The file sits in a
        // subfolder, so the emptied cache must lose the folder too, not only top-level files.
        File(cache, "images/a.bin").writeBytes(ByteArray(3 * 524288))
        // The file is written before the tab opens, and the label must show its size straight
        // away.
        val main = mineTab()
        val label = main.findViewById<TextView>(R.id.cache)
        assertEquals("1.5MB", label.text.toString())
        // There is no idle after the click, so the label and the directory must already be updated
        // when performClick returns.
        main.findViewById<View>(R.id.qlhc).performClick()
        assertEquals("0.0MB", label.text.toString())
        assertEquals(0, cache.listFiles()!!.size)
    }

    @Test
    fun thePortfolioListsTheSavedRecordingsNewestFirst() {
        val main = mineTab()
        main.findViewById<View>(R.id.shoucang).performClick()
        val none = Robolectric.buildActivity(PortfolioActivity::class.java, nextStarted()).setup().get()
        // With no recordings saved yet, the portfolio shows its empty-state text.
        assertTrue(none.texts().contains("还没有作品，去录制一首吧"))

        val dir = RecordService.getsaveDirectory(main)
        // The two takes get modification times 1000 and 2000 ms. The list must order them by that
        // time, newest first, and must show only these two names.
        File(dir, "old.mp4").apply { writeText("x"); setLastModified(1000) }
        File(dir, "new.mp4").apply { writeText("x"); setLastModified(2000) }
        main.findViewById<View>(R.id.shoucang).performClick()
        // A second portfolio screen is built after the files exist.
        val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, nextStarted()).setup().get()
        assertEquals(listOf("new.mp4", "old.mp4"), portfolio.texts())
    }

    @Test
    fun thePrivacyPageNamesTheCompanyAndApp() {
        mineTab().findViewById<View>(R.id.yszc).performClick()
        val page = Robolectric.buildActivity(UserPrivacyOrAgreementActivity::class.java, nextStarted()).setup().get()
        // All texts are joined into one string, so each name is found wherever it appears on the
        // page.
        val text = page.texts().joinToString()
        assertTrue(text.contains("示例软件有限公司") && text.contains("赫兹乐谱"))
    }
}
