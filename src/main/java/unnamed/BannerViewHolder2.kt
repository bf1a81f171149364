/*
 * Builds a banner carousel for a result-page list item and passes page and lifecycle events on to
 * it. bind stores the item, creates a package-removal observer once if a matching SMS card is
 * present, destroys any earlier carousel, and picks one of two carousel types based on
 * DeviceUtil2.isSplitAllowed(). The second type is set up from the banner slide settings in the
 * page config. Start events start the carousel and register the observer on the package-removed
 * LiveEventBus channel, stop events stop it and unregister the observer, and destroy tears the
 * carousel down.
 */
package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hihonor.search.feature.databinding.GeneralTabBannerBinding
import com.hihonor.servicecore.utils.toJson
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import com.hihonor.search.feature.mainpage.data.remote.model.Slide
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import kotlin.math.roundToLong

class BannerViewHolder2(
    parent: ViewGroup,
    val fragment: GeneralTabFragment,
    val exposureChecker: ICheckExposureByUser
) : BindingViewHolder2<GeneralTabBannerBinding>(inflateBinding(parent)) {
    companion object {
        /**
         * Reads ResultPageController.newResultPageCfg on every call, so each call sees the current
         * config. Returns null if any link in the chain is missing.
         */
        fun getBannerSlide(): Slide? {
            val bannerSlide = ResultPageController.newResultPageCfg.pageStyle?.banner?.compStyle?.slide
            LogUtils.i("BannerStrategy", "bannerSlide=${bannerSlide?.toJson()}")
            return bannerSlide
        }
        const val DEFAULT_VALUE = 0

        /**
         * Calls the binding's static inflate(LayoutInflater, ViewGroup, Boolean) by reflection.
         * Because the last argument is false, the view is not attached to a parent here.
         */
        private fun inflateBinding(parent: ViewGroup): GeneralTabBannerBinding {
            return GeneralTabBannerBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(null, LayoutInflater.from(parent.context), parent.parent, false)
                    as GeneralTabBannerBinding
        }
    }

    /**
     * Null until the first bind. Each bind replaces it.
     */
    var carousel: DataCallback? = null

    /**
     * Created at most once per holder and kept across later binds, even when a later item has no
     * such card.
     */
    var packageObserver: ObserverDispatcher? = null

    var bannerState: GeneralBannerItem? = null

    override fun onLifecycleStop() {
        super.onLifecycleStop()
        LogUtils.i("GBannerVH", "onLifecycleStop")
        carousel?.onStop()
        packageObserver?.let {
            LiveEventBus.get(Intent.ACTION_PACKAGE_REMOVED, Any::class.java).removeObserver(it)
        }
    }

    override fun onPagePaused() {
        LogUtils.i("GBannerVH", "onPagePaused")
        carousel?.onStop()
    }

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        LogUtils.i("GBannerVH", "onLifecycleDestroy")
        carousel?.onDestroy()
    }


    fun bind(item: GeneralBannerItem) {
        LogUtils.i("GBannerVH", "initView")
        bannerState = item
        // Package removals are only watched when an SMS card of type "2" is shown
        if (packageObserver == null && item.data.filterIsInstance<BannerInfo>().any {
                it.bannerType == 3 && it.smsCard?.cardInfo?.cardParam?.cardType == "2"
            }) {
            packageObserver = ObserverDispatcher(this, 27)
        }
        // The old carousel is destroyed before it is replaced, so it does not keep running
        // alongside the new one.
        carousel?.onDestroy()
        carousel = if (DeviceUtil2.isSplitAllowed()) {
            BannerRecyclerHolder(
                binding.root,
                fragment,
                ExposureCheckTask(0, this)
            )
        } else {
            // The interval is read as seconds from text, and missing or unparsable text gives 3.
            // For example, "2.5" gives 2500 ms, and "0" or "-1" falls back to 3000 ms.
            val seconds = getBannerSlide()?.slideInterval?.toFloatOrNull() ?: 3.0f
            val autoSwitchTime = if (seconds <= 0f) {
                3 * 1000L
            } else {
                (seconds * 1000).roundToLong()
            }
            val autoPlay = getBannerSlide()?.auto ?: true
            val visibleScale = getBannerSlide()?.visibleScale?.toIntOrNull()
            // A null or out-of-range value falls back to 50. For example, "80" stays 80 and "120"
            // becomes 50.
            val scale = if (visibleScale in 1..100) {
                visibleScale!!
            } else 50
            BannerViewHolder3(
                binding.root,
                fragment,
                interval = autoSwitchTime,
                autoSlideEnabled = autoPlay,
                visibleAreaPercent = scale,
                exposureHelper = ExposureCheckTask(1, this)
            )
        }
        carousel?.onItemsLoaded(item.data)
    }

    override fun onPageResumed() {
        LogUtils.i("GBannerVH", "onPageResumed")
        carousel?.onStart()
    }

    override fun onLifecycleStart() {
        LogUtils.i("GBannerVH", "onLifecycleStart")
        carousel?.onStart()
        packageObserver?.let {
            // observeForever is not tied to a lifecycle owner, so only the removeObserver call in
            // onLifecycleStop undoes this registration.
            LiveEventBus.get(Intent.ACTION_PACKAGE_REMOVED, Any::class.java).observeForever(it)
        }
    }

}
