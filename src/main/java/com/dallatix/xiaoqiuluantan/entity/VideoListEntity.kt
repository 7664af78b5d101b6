package com.dallatix.xiaoqiuluantan.entity

import com.dallatix.xiaoqiuluantan.R

/**
 * img holds a drawable resource id.
 */
data class VideoListEntity(
    val name: String,
    val pid: String,
    val img: Int
)

/**
 * The courses of the home page; each pid names a playlist of the video server.
 */
val videoListHome = listOf(
    VideoListEntity("钢琴基础课", "course_basic", R.drawable.ke1),
    VideoListEntity("儿童钢琴启蒙", "course_children", R.drawable.ke2),
    VideoListEntity("流行钢琴弹唱", "course_pop", R.drawable.ke3),
    VideoListEntity("古典名曲赏析", "course_classic", R.drawable.ke4)
)
