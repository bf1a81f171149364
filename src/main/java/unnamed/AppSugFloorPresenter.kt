package unnamed

import android.os.SystemClock
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job

/**
 * Home app suggestion floor (code 1002, created by HomeCardManager): the suggested apps
 * (AppSuggestAdapter) over ExpandableCardViewModel. It fetches when triggered, again when the
 * "appRecommend" setting changes and on network recovery unless a fetch started within 200 ms
 * (AppSugFloorObserver keeps that rule with lastRefreshTime).
 */
class AppSugFloorPresenter(
    private val activity: HomeActivity,
    @JvmField val fragment: HomeFragment
) : FloorModule(activity, fragment, "1002") {
    /** When the last settings-triggered refresh began (elapsed realtime). */
    @JvmField
    var lastRefreshTime = 0L

    @Suppress("UNCHECKED_CAST")
    private val settingObserver = AppSugFloorObserver(this, 1) as Observer<UserSettingValue>

    @Suppress("UNCHECKED_CAST")
    private val networkRecoveryObserver = AppSugFloorObserver(this, 0) as Observer<Boolean>

    val viewModel: ExpandableCardViewModel
        get() = adapter as ExpandableCardViewModel

    init {
        LiveEventBus.get("appRecommend", UserSettingValue::class.java).observe(activity, settingObserver)
        LiveEventBus.get("networkRecoveryEvent", Boolean::class.java).observe(activity, networkRecoveryObserver)
    }

    /**
     * Fetches the app suggestions with the arguments the loaders read, in the form of the card's own
     * reload (AppCardAdapter.onBlacklistItem): the cache flag, the cached count that is enough to skip
     * the request, and whether ads are requested (the combiner adds the request id). The floor loads
     * from the cache, as a request with the flag is shown at once (ExpandableCardViewModel).
     */
    override fun createTriggerSource(): Job? {
        lastRefreshTime = SystemClock.elapsedRealtime()
        return viewModel.launchTask(true, AppSuggestProvider.getInitialCount(), true)
    }

    override fun provideAdapter() = ViewModelProvider(activity)[ExpandableCardViewModel::class.java]

    override fun createPresenter(): CardContent = AppSuggestAdapter(activity, fragment)
}
