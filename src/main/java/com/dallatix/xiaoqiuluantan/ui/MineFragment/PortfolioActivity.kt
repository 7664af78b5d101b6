package com.dallatix.xiaoqiuluantan.ui.MineFragment

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gs.pianokeyboardlibrary.RecordService
import java.io.File

/**
 * The recordings that the record screens saved, newest first.
 */
class PortfolioActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val records = File(RecordService.getsaveDirectory(this)).listFiles().orEmpty().sortedByDescending { it.lastModified() }
        val page = FrameLayout(this)
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, records.map { it.name })
        val empty = TextView(this).apply { text = "还没有作品，去录制一首吧" }
        page.addView(list)
        page.addView(empty)
        list.emptyView = empty
        setContentView(page)
    }
}
