package com.dallatix.xiaoqiuluantan.ui.HomeFragment

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dallatix.xiaoqiuluantan.R
import com.dallatix.xiaoqiuluantan.entity.VideoListEntity
import com.ll.l_lib.extension.loadImg

class VideoAdapter : BaseQuickAdapter<VideoListEntity, BaseViewHolder>(R.layout.item_video) {
    override fun convert(holder: BaseViewHolder, item: VideoListEntity) {
        holder.setText(R.id.tv_name, item.name)
        holder.getView<ImageView>(R.id.iv_pic).loadImg(item.img)
    }
}
