package com.dallatix.xiaoqiuluantan.ui.HomeFragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallatix.xiaoqiuluantan.AppTest
import com.dallatix.xiaoqiuluantan.MainActivity
import com.dallatix.xiaoqiuluantan.R
import com.dallatix.xiaoqiuluantan.nextStarted
import com.dallatix.xiaoqiuluantan.tapRow
import com.dallatix.xiaoqiuluantan.tapText
import com.dallatix.xiaoqiuluantan.texts
import com.dallatix.xiaoqiuluantan.ui.video.VideoPlayActivity
import com.dallatix.xiaoqiuluantan.waitFor
import com.piano.xiuzcommonlibrary.bean.VideoClassData
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.net.URI

class VideoListsTest : AppTest() {
    private val server = MockWebServer()

    @Before
    fun serve() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val pid = request.requestUrl!!.queryParameter("pid")!!
                if (pid == "broken") return MockResponse().setResponseCode(500)
                val titles = if (pid.startsWith("unknown")) emptyList() else listOf("$pid-a", "$pid-b", "$pid-c")
                val entries = titles.joinToString(",") { title ->
                    val url = "http://127.0.0.1/$title.mp4"
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60000, 0))
                    """{"title":"$title","desc":"d","url":"$url"}"""
                }
                return MockResponse().setBody("""{"data":{"total":${titles.size},"search_lists":[$entries]}}""")
            }
        }
        server.start(URI(RuntimeEnvironment.getApplication().getString(R.string.video_server)).port)
    }

    @After
    fun stop() = server.shutdown()

    private fun rows(activity: PuActivity) = activity.findViewById<RecyclerView>(R.id.rcl_video_list).adapter!!

    @Test
    fun teachingButtonsOpenTheirPlaylistAndATapPlaysTheEntry() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.jiaoxue1).performClick()
        assertEquals(PuActivity.TYPE_1_PID, nextStarted().getStringExtra(PuActivity.TYPENAME))
        main.findViewById<View>(R.id.jiaoxue3).performClick()
        val pu = Robolectric.buildActivity(PuActivity::class.java, nextStarted()).setup().get()
        assertEquals(main.getString(R.string.pua_title3), pu.findViewById<TextView>(R.id.tv_title).text)
        waitFor { rows(pu).itemCount == 3 }

        pu.findViewById<RecyclerView>(R.id.rcl_video_list).tapRow(1)
        val play = Robolectric.buildActivity(VideoPlayActivity::class.java, nextStarted()).setup().get()
        assertTrue(play.texts().contains(PuActivity.TYPE_3_PID + "-b   d"))
        play.tapText("下一个")
        assertTrue(play.texts().contains(PuActivity.TYPE_3_PID + "-c   d"))
    }

    @Test
    fun anEmptyOrFailedAnswerShowsTheEmptyView() {
        for (pid in listOf("unknown", "broken")) {
            val intent = Intent(RuntimeEnvironment.getApplication(), PuActivity::class.java).putExtra(PuActivity.TYPENAME, pid)
            val pu = Robolectric.buildActivity(PuActivity::class.java, intent).setup().get()
            waitFor { pu.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
            assertEquals(0, rows(pu).itemCount)
        }
        server.shutdown()
        val ke = Robolectric.buildActivity(KeActivity::class.java, Intent().putExtra("pid", "course_basic")).setup().get()
        waitFor { ke.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
    }

    @Test
    fun aCourseListsItsPlaylist() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<RecyclerView>(R.id.homeke).tapRow(1)
        val intent = nextStarted()
        assertEquals("儿童钢琴启蒙", intent.getStringExtra("vid"))
        val ke = Robolectric.buildActivity(KeActivity::class.java, intent).setup().get()
        val list = ke.findViewById<RecyclerView>(R.id.rcl_video_list)
        waitFor { list.adapter!!.itemCount == 3 }
        assertEquals("course_children-a", (list.adapter as KeAdapter).data[0].title)
    }

    @Test
    fun theGridShowsThePlaylistAndThePlayerMovesThroughIt() {
        val grid = Robolectric.buildActivity(Pu1Activity::class.java).setup().get()
        val list = grid.findViewById<RecyclerView>(R.id.rcl_video_list)
        waitFor { list.adapter!!.itemCount == 3 }
        list.tapRow(2)
        val intent = nextStarted()
        assertEquals(2, intent.getIntExtra("video_tag", -1))
        assertEquals(PuActivity.TYPE_1_PID + "-c", intent.getParcelableExtra<VideoClassData.DataBean.SearchListsBean>("video")!!.title)
    }
}
