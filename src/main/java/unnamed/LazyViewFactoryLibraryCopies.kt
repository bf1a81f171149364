// LazyViewFactoryLibraryCopies.kt: kinds 1, 14 and 28 of LazyViewFactory (same package),
// unchanged, kept out of the build (build-excludes.txt). The tree creates kinds 0, 2, 3, 4, 10, 11, 12, 13, 15,
// 16, 17, 18, 22 and 29; no file creates these (their owners HomeAnimator, HotSearchReporter
// and UserExposureChecker are not in the tree).
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hihonor.feed.R
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed
import com.hihonor.search.feature.mainpage.life.exposure.AppStatusExposureCenter
import com.hihonor.search.feature.mainpage.presentation.floor.banner.BannerIndicatorViewPager
import com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated.HotAggregatedFragment
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearchmultiple.floor.HotSearchIndicatorViewPager
import com.hihonor.search.liveeventbus.LiveEventBus

class LazyViewFactoryLibraryCopies(
    private val target: Any,
    private val type: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (type) {
        1 -> TaggedObserver(target as HomeAnimator, 22)
        14 -> with(target as HotSearchReporter) {
            val resources = mContext.resources
            val language = resources?.configuration?.locale?.language
            // Tibetan ("bo") uses the 32dp dimension; every other language, or an unknown one,
            // uses 28dp.
            if (language == "bo") resources.getDimensionPixelSize(R.dimen.ui_32_dip)
            else resources.getDimensionPixelSize(R.dimen.ui_28_dip)
        }
        28 -> UserExposureChecker((target as BaseLocalAdapter).exposureChecker)
        else -> null
    }
}
