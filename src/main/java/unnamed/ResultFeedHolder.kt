package unnamed

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo

/**
 * View holder of the result page's text-and-image feed rows (LeftTextRightImgStrategy,
 * TopTextBottomImgStrategy, TopTextBottomImgSpecialStrategy): keeps the row's binding, shows the
 * source name and opens a row's links. Used by its callers (the strategies and the row's
 * click listeners, CpBrandClickListener and TrackClickListener).
 */
class ResultFeedHolder(@JvmField val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    /** Shows the source name; the line is hidden when there is none. */
    fun bindCpName(view: TextView, name: String?) {
        view.text = name
        view.isVisible = !name.isNullOrEmpty()
    }

    /** Opens the first of [links] that starts (CoroutineDispatchUtils.openLinks). */
    fun openLinks(links: List<LinkInfo>?): Boolean = CoroutineDispatchUtils.openLinks(itemView.context, links)
}
