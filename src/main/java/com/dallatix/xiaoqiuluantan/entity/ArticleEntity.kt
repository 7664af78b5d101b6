package com.dallatix.xiaoqiuluantan.entity

import com.dallatix.xiaoqiuluantan.R

/**
 * img holds a drawable resource id, not a URL.
 */
data class ArticleEntity(
    var title: String,
    var title2: String,
    val url: String,
    val img: Int
)

/**
 * The articles that ship with the app, as pages in assets/wen.
 */
val artList = listOf(
    ArticleEntity("零基础怎样开始学钢琴", "从坐姿、手型到第一首曲子", "file:///android_asset/wen/1.html", R.drawable.wen1),
    ArticleEntity("每天练琴多久合适", "短时间、高专注的练习更有效", "file:///android_asset/wen/2.html", R.drawable.wen2),
    ArticleEntity("看懂简谱的五个要点", "音高、节奏、升降号一次讲清", "file:///android_asset/wen/3.html", R.drawable.wen3)
)
