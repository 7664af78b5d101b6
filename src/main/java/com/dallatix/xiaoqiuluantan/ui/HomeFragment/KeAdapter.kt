/*
 * Fills each item_ke row from a SearchListsBean. The row shows the title and desc joined by three
 * spaces, a randomly drawn count, and the item image loaded by Glide with rounded corners. The
 * base adapter calls convert for each bound row, and the onBindViewHolder override only delegates
 * to it.
 */
package com.dallatix.xiaoqiuluantan.ui.HomeFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.piano.xiuzcommonlibrary.bean.VideoClassData
import com.dallatix.xiaoqiuluantan.R
import com.dallatix.xiaoqiuluantan.databinding.ItemKeBinding
import java.util.Random

class KeAdapter() : BaseQuickAdapter<VideoClassData.DataBean.SearchListsBean, BaseDataBindingHolder<ItemKeBinding>>(R.layout.item_ke) {

    override fun convert(holder: BaseDataBindingHolder<ItemKeBinding>, item: VideoClassData.DataBean.SearchListsBean) {
        holder.dataBinding?.let {


            it.tvName.text = item.title + "   " + item.desc

            // Random viewer count between 30000 and 79999
            val random = Random()
            val count = (random.nextInt(50000) + 30000).toString()

            it.renshu.setText(count)
            // The same mipmap serves as the placeholder while loading and as the fallback on
            // error. DiskCacheStrategy.ALL keeps both the source and the rounded result on disk,
            // so rebinding avoids a fresh download.
            Glide.with(context)
                    .load(item.img)
                    .error(R.mipmap.aa_3)
                    .placeholder(R.mipmap.aa_3)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(RoundedCorners(5))
                    .into(it.ivPic)


        }

    }

    override fun onBindViewHolder(holder: BaseDataBindingHolder<ItemKeBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
    }
}
