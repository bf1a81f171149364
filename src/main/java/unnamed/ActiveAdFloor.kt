/*
 * Loads the home page's ad floor through the activity-scoped AdLoadViewModel. Init registers this
 * component with the activity. It also subscribes to the activity's animation-end signal and to
 * two event-bus channels, network recovery and app recommend, and each of these can launch the
 * view model's load task. isFirstLoad lets the animation-end path load only once, until
 * initPresenter or onDestroy sets it back to true. loadJob keeps the bus observers from starting a
 * load over a running one. onDestroy removes what init added, and on pad or foldable devices a
 * configuration change recomputes the column count.
 */
package unnamed

import android.content.Intent
import android.content.res.Configuration
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val TAG = "ActiveAdFloor"

class ActiveAdFloor(
    private val activity: HomeActivity,
    @JvmField val fragment: HomeFragment
) : FloorModule(activity, fragment, "1007"), ActivityLifecycle2 {

    /**
     * Job from the last load started by a bus observer; createTrigger does not set it and nothing
     * here sets it back to null.
     */
    private var loadJob: Job? = null

    /** The home page's entry animation end (HomeActivity.compactAnimEnd) starts the first load. */
    private val homeAnimEndObserver = Observer<Boolean> { onHomePageAnimEnd(it) }

    /**
     * 是否是第一次加载
     */
    private var isFirstLoad: Boolean = true

    private val networkRecoveryObserver by lazy {
        Observer<Boolean> {
            // A null event counts as no recovery.
            val haveNetSucceedChange = it ?: false
            if (haveNetSucceedChange && AccountUtils.isLoggedIn()) {
                LogUtils.i(
                    TAG,
                    "networkRecoveryObserver loadData  isLoggedIn ${AccountUtils.isLoggedIn()}"
                )
                // Marks the first load as done, so a later animation end does not load again.
                isFirstLoad = false
                if(provideAdapter().checkReload(LoadViewModel.AD_LOAD)){
                    // Launches only while loadJob is null.
                    loadJob ?: let {
                        LogUtils.i(TAG, "networkRecoveryObserver loadJob")
                        loadJob = provideAdapter().launchTask(false)
                    }
                }
            }
        }
    }

    private val appRecommendObserver by lazy {
        Observer<ListData?> {
            val reason = it?.reason ?: return@Observer
            val planId = it.planId
            LogUtils.i(TAG, "observableAppRecommend $reason $planId  $moduleName")
            // Only these four reasons count, and only when the event's planId equals this floor's
            // moduleName.
            if ((reason == Reason.SYSTEM || reason == Reason.SEARCH || reason == Reason.AGREE_PRIVACY || reason == Reason.SELECT_REGION) && planId == moduleName) {
                isFirstLoad = false
                // A running job blocks the reload; a finished job or no job lets it through when
                // checkReload allows.
                if ((loadJob?.isCompleted == true || loadJob == null) && provideAdapter().checkReload(LoadViewModel.AD_LOAD)) {
                    LogUtils.i(TAG, "appRecommendObserver loadData")
                    loadJob = provideAdapter().launchTask(false)
                }
            }
        }
    }

    /**
     * Both bus observers use observeForever, which is not tied to a lifecycle, so onDestroy has to
     * remove them.
     */
    init {
        activity.addComponent(this)
        activity.compactAnimEnd.observe(activity, homeAnimEndObserver)
        LiveEventBus.get("networkRecoveryEvent", Boolean::class.java)
            .observeForever(networkRecoveryObserver)
        LiveEventBus.get("appRecommend", ListData::class.java)
            .observeForever(appRecommendObserver)
    }

    override fun handleNewIntent(intent: Intent?) {
        (adapter as AdLoadViewModel).isExposed = false
        LogUtils.i(TAG, "onNewIntent")
    }

    fun onHomePageAnimEnd(event: Boolean?) {
        LogUtils.i(TAG, "homePageAnimEndObserver")
        // The event value is ignored, and the Job that createTriggerSource returns is discarded.
        activity.lifecycleScope.launch {
            createTriggerSource()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (DeviceUtil2.isPadDevice() || DeviceUtil2.isFoldDevice()) {
            (adapter as AdLoadViewModel).apply {
                // column count depends on the current screen form
                val spanCount = when {
                    // Landscape gives 5 columns, portrait 6, an expanded fold that matched neither
                    // gives 8, and anything else gives 5.
                    DeviceUtil2.padLandscape || DeviceUtil2.isFoldLandscape() -> 5
                    DeviceUtil2.isPadPortrait() || DeviceUtil2.isFoldPortrait() -> 6
                    DeviceUtil2.isFoldExpanded() -> 8
                    else -> 5
                }
                status.value = spanCount
                // Refreshes only a non-empty list shorter than the column count: 3 items with 5
                // columns refresh, while 6 items do not.
                if (!(state.value as List<*>?).isNullOrEmpty()) {
                    (state.value as List<*>?)?.takeIf { list -> list.size < spanCount }?.let { dataList ->
                        LogUtils.i(
                            "ActivateAdViewModel",
                            "updateSpanCount dataSize:${dataList.size}"
                        )
                        refreshData(true, dataList)
                    }
                }
            }


        }
    }

    override fun onDestroy() {
        LogUtils.i(TAG, "onDestroy")
        // Reset so that the next trigger source starts a load again.
        isFirstLoad = true
        if (activity is LifeEventActivity2) {
            activity.compactAnimEnd.removeObserver(homeAnimEndObserver)
        }
        LiveEventBus.get("networkRecoveryEvent", Boolean::class.java)
            .removeObserver(networkRecoveryObserver)
        LiveEventBus.get("appRecommend", ListData::class.java)
            .removeObserver(appRecommendObserver)
        if (activity is LifeEventActivity2) {
            activity.removeComponent(this)
        }
    }

    override fun initPresenter() {
        (adapter as AdLoadViewModel).state.value = emptyList<Any>()
        // The state is emptied before the base setup and isFirstLoad is reset after it, so the
        // next trigger source loads again.
        super.initPresenter()
        isFirstLoad = true
        LogUtils.i(TAG, "onAreaChanged")
    }

    override fun createPresenter(): ActivateAdFloorAdapter {
        return ActivateAdFloorAdapter(activity, fragment)
    }

    override fun createTriggerSource(): Job? {
        LogUtils.i(TAG, "isFirstLoad  $isFirstLoad")
        // Returns null once the first load has happened.
        return if (isFirstLoad) createTrigger("") else null
    }

    /**
     * The trigger argument is unused; refreshContent runs when the task ends, whether it
     * completes, fails or is cancelled.
     */
    override fun createTrigger(trigger: String): Job? {
        isFirstLoad = false
        LogUtils.i(TAG, "customRefresh loadData")
        return (adapter as AdLoadViewModel).launchTask(false).apply {
            invokeOnCompletion {
                refreshContent()
            }
        }
    }

    /**
     * Scoped to the activity, so calls return the same AdLoadViewModel while the activity lives.
     */
    override fun provideAdapter() =
        ViewModelProvider(activity).get(AdLoadViewModel::class.java)
}
