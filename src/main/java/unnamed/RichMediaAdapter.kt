package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R

/**
 * The horizontal list of an answer's rich media cards (MarkdownRichLayout): items of type 1 are
 * cards (AiVideoViewHolder over ai_rich_media_item), items of type 2 the gaps between them. Each
 * bound holder gets its position, the item count, the item and the answer's tracking values.
 */
class RichMediaAdapter : RecyclerView.Adapter<BindableViewHolder>() {

    var trackBean: AiTrackBean? = null

    var items: List<RichMediaItem> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int = items[position].position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        if (viewType == TYPE_CARD) {
            val binding = AiRichMediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AiVideoViewHolder(binding.root)
        }
        val gap = View(parent.context)
        gap.layoutParams = RecyclerView.LayoutParams(
            parent.resources.getDimensionPixelSize(R.dimen.ui_8_dip),
            RecyclerView.LayoutParams.MATCH_PARENT
        )
        return GapViewHolder(gap)
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        holder.bind2(position, items.size, items[position], trackBean)
    }

    override fun getItemCount(): Int = items.size

    private class GapViewHolder(view: View) : BindableViewHolder(view)

    private companion object {
        const val TYPE_CARD = 1
    }
}
