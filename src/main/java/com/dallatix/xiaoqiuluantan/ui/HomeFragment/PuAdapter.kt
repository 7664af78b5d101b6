/*
 * Fills each item_pua row with the item's title and desc joined by three spaces. onBindViewHolder
 * then sets the background by position, so the list appears as one card with a rounded top and
 * bottom.
 */
package com.dallatix.xiaoqiuluantan.ui.HomeFragment

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.piano.xiuzcommonlibrary.bean.VideoClassData
import com.dallatix.xiaoqiuluantan.R
import com.dallatix.xiaoqiuluantan.databinding.ItemPuaBinding

class PuAdapter() : BaseQuickAdapter<VideoClassData.DataBean.SearchListsBean, BaseDataBindingHolder<ItemPuaBinding>>(R.layout.item_pua) {

    override fun convert(holder: BaseDataBindingHolder<ItemPuaBinding>, item: VideoClassData.DataBean.SearchListsBean) {
        holder.dataBinding?.let {


            it.itemTitle1.text = item.title + "   " + item.desc


        }

    }

    override fun onBindViewHolder(holder: BaseDataBindingHolder<ItemPuaBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.dataBinding?.let {

                // The rows take backgrounds as follows when itemCount is 5: row 0 gets the rounded
                // top, row 4 the rounded bottom, and rows 1 to 3 white. With a single item, the
                // first branch wins and only the top is rounded. The white branch also resets
                // recycled rows that held a rounded background.
                if (position == 0) it.root.setBackgroundResource(R.drawable.bg_roundtop20)
               else if (position == itemCount - 1) it.root.setBackgroundResource(R.drawable.bg_roundbottom20)
                else it.root.setBackgroundColor(Color.WHITE)
        }
    }
}
