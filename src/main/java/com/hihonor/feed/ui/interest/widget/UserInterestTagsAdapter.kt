/*
 * Adapter for InterestTag rows with three view types: a header at position 0, title rows for items
 * with isTitle set, and checkable tag rows otherwise. Diffing treats equal items as the same and
 * compares their contents by isSelected only. Tag rows show the tag value cut to four characters.
 * When a tag is toggled, the row writes the checked state back into the item at its bound position
 * and then runs tagCheckChangeAction. InterestTagsView reads these flags back for selectedTags.
 */
package com.hihonor.feed.ui.interest.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.feed.R
import com.hihonor.feed.adapter.BaseAdapter
import com.hihonor.feed.data.bean.InterestTag
import com.hihonor.feed.databinding.ItemInterestTagsBinding
import com.hihonor.feed.databinding.ItemInterestTagsHeaderBinding
import com.hihonor.feed.databinding.ItemInterestTagsTitleBinding
import com.hihonor.servicecore.utils.Logger

class UserInterestTagsAdapter(owner: LifecycleOwner? = null) :
    BaseAdapter<InterestTag>(owner, object : DiffUtil.ItemCallback<InterestTag>() {
        override fun areItemsTheSame(oldItem: InterestTag, newItem: InterestTag): Boolean {
            // Identity relies on InterestTag's equals, so which items count as the same depends on
            // that class.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: InterestTag, newItem: InterestTag): Boolean {
            // Only selection counts as content; items judged the same but with other changed
            // fields are not rebound.
            return oldItem.isSelected == newItem.isSelected
        }

    }) {

    companion object {
        private const val TAG = "UserInterestTagsAdapter"
        private const val TAG_MIX_TEXT_SIZE = 4
    }

    // Passed to each tag holder when it is created, so holders made before this is set keep the
    // earlier value.
    var tagCheckChangeAction: (() -> Unit)? = null

    override fun onCreateNormalViewHolder(
        viewType: Int,
        parent: ViewGroup,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TAGS_ITEM_TYPE_TITLE_VIEW -> {
                val binding: ItemInterestTagsTitleBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_interest_tags_title, parent, false
                )
                TitleViewHolder(binding)
            }
            TAGS_ITEM_TYPE_HEADER_VIEW -> {
                val binding: ItemInterestTagsHeaderBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_interest_tags_header, parent, false
                )
                HeaderHolder(binding)
            }
            else -> {
                val binding: ItemInterestTagsBinding =
                    DataBindingUtil.inflate(inflater, R.layout.item_interest_tags, parent, false)
                NormalHolder(binding, tagCheckChangeAction)
            }
        }
    }

    override fun onBindNormalViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: InterestTag
    ) {
        when (holder) {
            is NormalHolder -> {
                holder.bindViewHolder(item) {
                    // Stores the toggle state on the list item; getOrNull skips the write if the
                    // list no longer has that index.
                    currentList.getOrNull(position)?.isSelected = it
                }
            }
            is TitleViewHolder -> {
                holder.bindViewHolder(item)
            }
            else -> {
                // no-op
            }
        }
    }

    override fun getNormalItemViewType(position: Int): Int {
        // The title check uses the item at getRealPosition, while the header check uses the raw
        // position.
        val tagBean = currentList.getOrNull(getRealPosition(position))
        return when {
            // Position 0 is the header whatever item sits there, which is why InterestTagsView
            // inserts a blank tag first.
            position == 0 -> TAGS_ITEM_TYPE_HEADER_VIEW
            tagBean != null && tagBean.isTitle -> TAGS_ITEM_TYPE_TITLE_VIEW
            else -> TAGS_ITEM_TYPE_NORMAL_VIEW
        }
    }

    override fun isAllowDisplayFooter(): Boolean {
        // Tag lists never show a footer row.
        return false
    }

    class TitleViewHolder(var binding: ItemInterestTagsTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindViewHolder(data: InterestTag) {
            binding.txTitle.text = data.typeTitle
        }
    }

    class HeaderHolder(dataBinding: ItemInterestTagsHeaderBinding) : RecyclerView.ViewHolder(dataBinding.root)

    class NormalHolder(
        var binding: ItemInterestTagsBinding,
        var action: (() -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindViewHolder(data: InterestTag, updateAction: (Boolean) -> Unit) {
            binding.tbTag.apply {
                data.apply {
                    // A null value shows as empty text; for example, "abcdef" longer than 4
                    // becomes "abcd".
                    val tagValue = (tagValue ?: "")
                    val name = if(tagValue.length > TAG_MIX_TEXT_SIZE){
                        tagValue.substring(0,TAG_MIX_TEXT_SIZE)
                    }else{
                        tagValue
                    }
                    text = name
                    textOn = name
                    textOff = name
                    // The listener is set before isChecked, so a rebind that changes the toggle
                    // state also runs it, writing data.isSelected back and calling action.
                    setOnCheckedChangeListener { _, isChecked ->
                        Logger.d(TAG, "setOnCheckedChangeListener name:${data.tagValue} isChecked:$isChecked")
                        updateAction(isChecked)
                        // Runs the callback captured when this holder was created.
                        action?.invoke()
                    }
                }
                isChecked = data.isSelected
            }
        }
    }
}
