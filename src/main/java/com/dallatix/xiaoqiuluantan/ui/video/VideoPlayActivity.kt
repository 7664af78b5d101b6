package com.dallatix.xiaoqiuluantan.ui.video

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dueeeke.videoplayer.player.VideoView
import com.piano.xiuzcommonlibrary.bean.VideoClassData

/**
 * Plays the tapped entry ("video", at "video_tag" in "video_list") and moves between the entries of that list.
 */
class VideoPlayActivity : AppCompatActivity() {
    private lateinit var videoView: VideoView
    private lateinit var title: TextView
    private lateinit var list: List<VideoClassData.DataBean.SearchListsBean>
    private var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = intent.getParcelableArrayListExtra("video_list")!!
        index = intent.getIntExtra("video_tag", 0)
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        videoView = VideoView(this)
        page.addView(videoView, LinearLayout.LayoutParams.MATCH_PARENT, resources.displayMetrics.widthPixels * 9 / 16)
        title = TextView(this)
        page.addView(title)
        val bar = LinearLayout(this)
        bar.addView(Button(this).apply { text = "上一个"; setOnClickListener { play(index - 1) } })
        bar.addView(Button(this).apply { text = "下一个"; setOnClickListener { play(index + 1) } })
        page.addView(bar)
        setContentView(page)
        play(intent.getParcelableExtra("video")!!)
    }

    private fun play(position: Int) {
        if (position in list.indices) {
            index = position
            play(list[position])
        }
    }

    private fun play(video: VideoClassData.DataBean.SearchListsBean) {
        title.text = video.title + "   " + video.desc
        videoView.release()
        videoView.setUrl(video.url)
        videoView.start()
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView.release()
    }
}
