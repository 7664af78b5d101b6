package com.ll.l_lib.extension

import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadImg(resId: Int) {
    Glide.with(this).load(resId).into(this)
}
