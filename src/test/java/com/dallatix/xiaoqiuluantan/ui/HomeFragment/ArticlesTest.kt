package com.dallatix.xiaoqiuluantan.ui.HomeFragment

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.dallatix.xiaoqiuluantan.AppTest
import com.dallatix.xiaoqiuluantan.MainActivity
import com.dallatix.xiaoqiuluantan.R
import com.dallatix.xiaoqiuluantan.WebActivity
import com.dallatix.xiaoqiuluantan.entity.artList
import com.dallatix.xiaoqiuluantan.nextStarted
import com.dallatix.xiaoqiuluantan.tapRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ArticlesTest : AppTest() {
    private fun openedPage(): String? {
        val web = Robolectric.buildActivity(WebActivity::class.java, nextStarted()).setup().get()
        return shadowOf(web.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl
    }

    @Test
    fun aHomeArticleOpensItsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<RecyclerView>(R.id.wen_rv).tapRow(1)
        assertEquals(artList[1].url, openedPage())
    }

    @Test
    fun moreListsEveryArticle() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<android.view.View>(R.id.morewen).performClick()
        val more = Robolectric.buildActivity(MoreWenActivity::class.java, nextStarted()).setup().get()
        val list = more.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        assertEquals(artList.size, list.adapter!!.itemCount)
        list.tapRow(artList.size - 1)
        assertEquals(artList.last().url, openedPage())
    }
}
