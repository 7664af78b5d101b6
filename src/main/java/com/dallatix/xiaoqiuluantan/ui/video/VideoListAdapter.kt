package com.dallatix.xiaoqiuluantan.ui.video

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dallatix.xiaoqiuluantan.R
import com.piano.xiuzcommonlibrary.bean.VideoClassData
import java.lang.ref.WeakReference

/**
 * Grid cells of a playlist; thumbnails load only when enabled, and a tap plays the entry.
 */
class VideoListAdapter(private val activity: Activity, model: WeakReference<MainViewModel>) :
    RecyclerView.Adapter<VideoListAdapter.Holder>() {
    private val list = ArrayList<VideoClassData.DataBean.SearchListsBean>()
    private var enableLoadThumb = false

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val pic: ImageView = view.findViewById(R.id.iv_pic)
        val name: TextView = view.findViewById(R.id.tv_name)
    }

    fun setEnableLoadThumb(enable: Boolean) {
        enableLoadThumb = enable
    }

    fun updateList(data: List<VideoClassData.DataBean.SearchListsBean>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    fun release() {
        Glide.with(activity).pauseRequests()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(activity).inflate(R.layout.item_video, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.name.text = item.title
        if (enableLoadThumb) {
            Glide.with(activity).load(item.img).placeholder(R.mipmap.aa_3).error(R.mipmap.aa_3).into(holder.pic)
        }
        holder.itemView.setOnClickListener {
            activity.startActivity(Intent(activity, VideoPlayActivity::class.java)
                .putParcelableArrayListExtra("video_list", list)
                .putExtra("video", item)
                .putExtra("video_tag", position))
        }
    }

    override fun getItemCount() = list.size
}
