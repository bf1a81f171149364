package com.hihonor.search.feature.aiso

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The AI answer page's "thinking" floor: one row with the thinking title. The page rebuilds its
 * floors on every update and hands in the floor's previous adapter (old) and the floor itself;
 * the row keeps the previous adapter's title while the floor is unchanged.
 */
class AiThinkAdapter(
    title: String,
    old: AiThinkAdapter?,
    val floor: Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val title: String = if (old != null && old.floor == floor) old.title else title

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = title
    }
}
