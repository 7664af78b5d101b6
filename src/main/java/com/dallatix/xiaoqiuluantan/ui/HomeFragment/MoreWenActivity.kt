package com.dallatix.xiaoqiuluantan.ui.HomeFragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallatix.xiaoqiuluantan.WebActivity
import com.dallatix.xiaoqiuluantan.entity.artList

/**
 * Every article, each opening its page.
 */
class MoreWenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        val wenAdapter = ArticleAdapter()
        wenAdapter.setList(artList)
        wenAdapter.setOnItemClickListener { _, _, i -> WebActivity.showDoc(this, artList[i].url) }
        list.adapter = wenAdapter
        setContentView(list)
    }
}
