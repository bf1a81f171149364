package unnamed

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.data.remote.model.TagVos

/**
 * The tag row above the hot search pager (compact style): one tag per hot search list, showing its
 * icon and name; the selected tag follows the pager's page, and a tap hands the tag's position to
 * clickListener.
 */
class LocalHotSearchTagAdapter(private val context: Context) :
    RecyclerView.Adapter<LocalHotSearchTagAdapter.TagHolder>() {

    class TagHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private val tags = ArrayList<TagVos>()

    var clickListener: ((Int) -> Unit)? = null

    fun setData(list: List<TagVos>) {
        tags.clear()
        tags.addAll(list)
        notifyDataSetChanged()
    }

    /** Marks the tag of the pager's page as selected; the page index is wrapped by the tag count. */
    fun selectTag(index: Int) {
        if (tags.isEmpty()) return
        val selected = index % tags.size
        tags.forEachIndexed { i, tag -> tag.isSelected = i == selected }
        notifyDataSetChanged()
    }

    fun onDestroy() {
        clickListener = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return TagHolder(textView)
    }

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        val tag = tags[position]
        holder.textView.text = tag.keyWord
        holder.textView.textSize = tag.textSize
        holder.textView.isSelected = tag.isSelected
        holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(tag.iconResId ?: 0, 0, 0, 0)
        holder.textView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) clickListener?.invoke(pos)
        }
    }

    override fun getItemCount(): Int = tags.size
}
