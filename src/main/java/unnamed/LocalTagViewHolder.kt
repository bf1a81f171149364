package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper

/**
 * The result page's tag row (TabStrategy, item_search_local_tag): the row's binding and the
 * exposure helper of its chip list, made on the first bind and kept for later ones.
 */
class LocalTagViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    var exposureHelper: RecyclerViewExposureHelper? = null
}
