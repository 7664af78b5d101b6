/*
 * Binds each ArticleEntity to a row of item_wen, filling both titles and the image. It makes the
 * list look like one rounded card by choosing each row's background from the row's position.
 */
package com.dallatix.xiaoqiuluantan.ui.HomeFragment

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ll.l_lib.extension.loadImg
import com.dallatix.xiaoqiuluantan.R
import com.dallatix.xiaoqiuluantan.databinding.ItemWenBinding
import com.dallatix.xiaoqiuluantan.entity.ArticleEntity

class ArticleAdapter :
    BaseQuickAdapter<ArticleEntity, BaseDataBindingHolder<ItemWenBinding>>(R.layout.item_wen) {
    /**
     * If dataBinding is null, the row is left unfilled.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemWenBinding>, item: ArticleEntity) {
        holder.dataBinding?.run {
            title2.text = item.title2
            itemImg.loadImg(item.img)
            itemTitle1.text = item.title
        }
    }

    override fun onBindViewHolder(holder: BaseDataBindingHolder<ItemWenBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.dataBinding?.run {
            // With three articles, row 0 gets the rounded top, row 1 plain white and row 2 the
            // rounded bottom. A single row matches this first branch and gets only the rounded
            // top.
            if (position == 0) {
                root.setBackgroundResource(R.drawable.bg_roundtop20)
            } else if (position == itemCount - 1) {
                root.setBackgroundResource(R.drawable.bg_roundbottom20)
            } else {
                // Set explicitly because a recycled row may still carry a rounded background from
                // an earlier position.
                root.setBackgroundColor(Color.WHITE)
            }
        }
    }
}
