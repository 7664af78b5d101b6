package com.dallatix.xiaoqiuluantan

import android.view.View
import com.dallatix.xiaoqiuluantan.base.MyApp
import com.viterbi.common.utils.AppConfigInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

class MainActivityTest : AppTest() {
    @Test
    fun startsOnHomeThenMineAfterItsButton() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(MyApp.mSoundPlayManager)
        assertEquals("赫兹乐谱", AppConfigInfo.APP_NAME)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.jiaoxue1).visibility)

        activity.findViewById<View>(R.id.tab_mine).performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(activity.findViewById(R.id.qlhc))
        assertEquals(null, activity.findViewById(R.id.jiaoxue1))
    }
}
