package com.garrarex.guitartoollibrary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerAdapter<T>(
    private val layoutId: Int,
    private val bind: (RecyclerView.ViewHolder) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val dataList: MutableList<T> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(holder)

    override fun getItemCount() = dataList.size
}

fun <T> RecyclerView.deployAdapter(
    layoutId: Int,
    bind: (RecyclerView.ViewHolder) -> Unit
): RecyclerAdapter<T> {
    if (layoutManager == null) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    return RecyclerAdapter<T>(layoutId, bind).also { adapter = it }
}
