package com.dallatix.xiaoqiuluantan

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Robolectric keeps statics between tests, so Koin, which MyApp starts once per process, is stopped after each. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun stopApp() = stopKoin()
}

/** Runs the main looper until [done] holds, giving background threads (the network) time. */
fun waitFor(done: () -> Boolean) {
    repeat(250) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(20)
    }
    assertTrue("timed out", done())
}

/** The next activity that the app started. */
fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Lays the activity out at phone size so that lists have their rows. */
fun Activity.layOut() {
    val root = window.decorView
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
}

/** Taps the row at [position] of the list. */
fun RecyclerView.tapRow(position: Int) {
    (context as Activity).layOut()
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** The texts that the activity's views show. */
fun Activity.texts(): List<String> =
    window.decorView.descendants().filterIsInstance<TextView>().filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

/** The view and every view below it, in drawing order. */
fun View.descendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

/** Taps the view that shows [text]. */
fun Activity.tapText(text: String) {
    val found = ArrayList<View>()
    window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    found.single().performClick()
    ShadowLooper.idleMainLooper()
}
