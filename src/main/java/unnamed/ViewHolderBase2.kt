package unnamed

import androidx.viewbinding.ViewBinding

/**
 * RoundedImageBinder with its binding typed VB and its bound item typed T, for the Kotlin holders
 * of BannerAdapter2 lists: the adapter's onBindExtra(FeedItem) reaches the typed onBindExtra(T).
 */
abstract class ViewHolderBase2<VB : ViewBinding, T>(binding: VB) : RoundedImageBinder(binding) {
    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = (this as BindingViewHolder3).binding as VB

    open fun onBindExtra(item: T) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindExtra(data: FeedItem) {
        onBindExtra(data as T)
    }
}
