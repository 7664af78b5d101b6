package com.dallatix.xiaoqiuluantan.entity

/**
 * img holds a drawable resource id.
 */
data class VideoListEntity(
    val name: String,
    val pid: String,
    val img: Int
)
