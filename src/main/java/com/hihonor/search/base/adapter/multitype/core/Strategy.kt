/*
 * A per-item-type binding strategy for a RecyclerView adapter: subclasses create the view holder
 * and bind an item of type T to it, and payload binding does nothing unless overridden.
 */
package com.hihonor.search.base.adapter.multitype.core

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class Strategy<T, VH : RecyclerView.ViewHolder> {

    companion object {
        fun getBoundAdapter(holder: RecyclerView.ViewHolder):
            RecyclerView.Adapter<*>? {
            val bindingAdapter = holder.bindingAdapter
            // Gives null when the holder is not bound to an adapter.
            return if (bindingAdapter is RecyclerView.Adapter<*>) bindingAdapter else null
        }
    }

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    open fun onBindViewHolderWithPayloads(
        holder: VH,
        item: T,
        position: Int,
        payloads: MutableList<Any>,
    ) {}

    abstract fun onBindViewHolder(holder: VH, item: T, position: Int)
}
