/*
 * Feeds a RecyclerView with banner items, picking either a list holder or a banner holder, and
 * keeps two observers registered only while the adapter is attached. getItemType returns 30 when
 * DeviceUtil2.isSplitAllowed() is true and 301 otherwise, and onCreateViewHolder uses that type to
 * pick the holder. For the banner holder, it turns the slide settings from MatchPageController
 * into constructor arguments. Attaching registers pageObserver on the view model's ad list and
 * packageRemovedObserver on the package-removed bus channel; detaching calls onDestroy, which
 * removes both and resets CardClientHolder.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.match.MatchFragment
import com.hihonor.search.liveeventbus.LiveEventBus

import kotlin.math.roundToLong

class BannerAdapter(
    @JvmField val host: Context,
    private val activity: HomeActivity,
    private val fragment: MatchFragment,
) : BannerAdapter2(false) {

    @JvmField
    val viewModel = ViewModelProvider(activity)[LockViewModel::class.java]

    private val pageObserver = BannerAdObserver(this, 0)

    /**
     * The cast is unchecked; the bus channel it is registered on below delivers String values.
     */
    @Suppress("UNCHECKED_CAST")
    private val packageRemovedObserver = BannerAdObserver(this, 1) as Observer<String>

    override fun getHeaderData(): Any? = null

    override fun getItemType(item: FeedItem): Int {
        if (DeviceUtil2.isSplitAllowed()) return 30
        return 301
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RoundedImageBinder = if (viewType == 30) {
        ListHolder(
            parent, activity, fragment
        )
    } else {
        // The interval string is multiplied by 1000 and rounded, so "2.5" gives 2500; an
        // unparsable, zero or negative value, or no banner config, falls back to 3000.
        val interval: Long = MatchPageController.getAssociateOrMiddleBanner()?.compStyle?.slide?.slideInterval
            ?.toFloatOrNull()
            ?.takeIf { it > 0 }
            ?.let { (it * 1000).roundToLong() }
            ?: 3000L
        val isBannerAutoScroll: Boolean =
            MatchPageController.getAssociateOrMiddleBanner()?.compStyle?.slide?.auto ?: true
        // Only values from 1 to 100 are kept, so "75" gives 75, while "0" or "150" gives 50.
        val useVisibleScale = MatchPageController.getAssociateOrMiddleBanner()?.compStyle?.slide?.visibleScale
            ?.toIntOrNull()
            ?.takeIf { it in 1..100 }
            ?: 50
        BannerViewHolder(
            parent, activity, fragment, interval, isBannerAutoScroll, useVisibleScale
        )
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        viewModel.adListLive.observe(activity, pageObserver)
        // observeForever has no lifecycle owner, so this observer stays registered until onDestroy
        // removes it.
        LiveEventBus.get("android.intent.action.PACKAGE_REMOVED", String::class.java)
            .observeForever(packageRemovedObserver)
    }

    override fun onDestroy() {
        viewModel.adListLive.removeObserver(pageObserver)
        LiveEventBus.get("android.intent.action.PACKAGE_REMOVED", String::class.java)
            .removeObserver(packageRemovedObserver)
        CardClientHolder.reset()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        onDestroy()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is RoundedImageBinder) {
            holder.onRecycle()
        }
    }
}
