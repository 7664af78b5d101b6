package com.dallatix.xiaoqiuluantan.entity

/**
 * img holds a drawable resource id, not a URL.
 */
data class ArticleEntity(
    var title: String,
    var title2: String,
    val url: String,
    val img: Int
)
