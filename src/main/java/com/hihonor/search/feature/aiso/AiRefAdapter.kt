package com.hihonor.search.feature.aiso

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The AI answer page's bottom reference floor. The page hands in only the floor's previous
 * adapter (old), whose references (one row each) it keeps; it is handed no references of its own.
 */
class AiRefAdapter(old: AiRefAdapter?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val references: List<String> = old?.references ?: emptyList()

    override fun getItemCount(): Int = references.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = references[position]
    }
}
