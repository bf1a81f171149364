/*
 * Renders a list of GroupItem entries as a selectable tree for a dialog. A row with child items
 * shows an arrow and embeds another DialogSelectAdapter for its children. A row without children
 * shows an on/off icon. Expansion and selection state live on the GroupItem objects themselves, so
 * a rebind reads them back, and every nesting level shares the one onItemSelected callback.
 */
package com.hihonor.android.support.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hihonor.android.support.R
import com.hihonor.android.support.bean.GroupItem
import com.hihonor.android.support.databinding.SupportSelectItemBinding
import com.hihonor.android.support.utils.AccessibilityUtils

class DialogSelectAdapter(
    private val context: Context,
    private val isFirstItem: Boolean,
    groupItems: List<GroupItem>,
    private val onItemSelected: (GroupItem) -> Unit
) : RecyclerView.Adapter<DialogSelectAdapter.GroupViewHolder>() {

    /**
     * Kept as var so updateData can swap in a new list; clicks mutate the flags inside each item
     * in place.
     */
    private var groupItems: List<GroupItem> = groupItems

    inner class GroupViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = SupportSelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(binding)
    }

    override fun getItemCount(): Int = groupItems.size

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val groupItem = groupItems[position]
        val binding = holder.binding
        // Only SupportSelectItemBinding holders are filled; any other binding is left untouched.
        if (binding is SupportSelectItemBinding) {
            binding.itemTitle.text = groupItem.title
            val childItems = groupItem.childItems
            val hasChild = !childItems.isNullOrEmpty()
            if (hasChild) {
                binding.itemExpand.setImageResource(
                    if (groupItem.isExpanded) R.drawable.support_ic_up
                    else R.drawable.support_ic_down
                )
                // A new layout manager and child adapter are built on every bind, so toggling
                // isExpanded and rebinding recreates the nested list from the child items.
                binding.secondItem.layoutManager = LinearLayoutManager(context)
                // The child adapter gets isFirstItem false and the same callback, so a leaf at any
                // depth reports to the top-level handler.
                binding.secondItem.adapter = DialogSelectAdapter(context, false, groupItem.childItems!!, onItemSelected)
                binding.secondItem.visibility = if (groupItem.isExpanded) View.VISIBLE else View.GONE
                binding.secondItem.itemAnimator = null
                if (groupItem.isExpanded) {
                    // The spoken label is the title after AccessibilityUtils.singleSpeechNumber,
                    // followed by the state string, for example the title plus the expanded text.
                    binding.root.contentDescription = "${groupItem.title?.let { AccessibilityUtils.singleSpeechNumber(it) }}${context.getString(R.string.support_accessibility_expanded)}"
                } else {
                    binding.root.contentDescription = "${groupItem.title?.let { AccessibilityUtils.singleSpeechNumber(it) }}${context.getString(R.string.support_accessibility_collapsed)}"
                }
            } else {
                binding.itemExpand.setImageResource(
                    if (groupItem.isSelect) R.drawable.support_ic_on
                    else R.drawable.support_ic_off
                )
                binding.secondItem.visibility = View.GONE
                if (groupItem.isSelect) {
                    binding.root.contentDescription = "${groupItem.title?.let { AccessibilityUtils.singleSpeechNumber(it) }}${context.getString(R.string.support_accessibility_selected)}"
                } else {
                    binding.root.contentDescription = "${groupItem.title?.let { AccessibilityUtils.singleSpeechNumber(it) }}${context.getString(R.string.support_accessibility_not_selected)}"
                }
            }

            // Nested rows, built with isFirstItem false, get a dimmer title (0.6) than rows of an
            // adapter created with true (0.9).
            if (!isFirstItem) {
                binding.itemTitle.alpha = 0.6f
            } else {
                binding.itemTitle.alpha = 0.9f
            }

            binding.root.setOnClickListener {
                // Rows with children only toggle and rebind themselves to open or close; they
                // never call onItemSelected.
                if (!groupItem.childItems.isNullOrEmpty()) {
                    groupItem.isExpanded = !groupItem.isExpanded
                    notifyItemChanged(position)
                    if (groupItem.isExpanded) {
                        AccessibilityUtils.broadcastContent(
                            groupItem.title + context.getString(R.string.support_accessibility_expanded),
                            context
                        )
                    } else {
                        AccessibilityUtils.broadcastContent(
                            groupItem.title + context.getString(R.string.support_accessibility_collapsed),
                            context
                        )
                    }
                } else {
                    // Leaf clicks flip isSelect and hand the item to the callback; unlike the
                    // branch case, this adapter issues no notify call here.
                    groupItem.isSelect = !groupItem.isSelect
                    onItemSelected(groupItem)
                }
            }
        }
    }

    /**
     * Replaces the whole list and redraws every row; expansion and selection carry over only for
     * GroupItem objects that are reused.
     */
    fun updateData(items: List<GroupItem>) {
        groupItems = items
        notifyDataSetChanged()
    }
}
