package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job

/**
 * Home hot search floor (code 1004, created by HomeCardManager): the hot word list (HotFloorAdapter)
 * over HotSearchViewModel. It loads once the home page's entry animation has ended
 * (LiveDataObserver2 kind 0 starts HotSearchFloorLoader), reloads when the "suggestion" setting
 * changes (kind 1) and, on network recovery, when it has no results yet (kind 2); entered before
 * the agreement with no list yet, it loads once when the agreement brings the floors (createTriggerSource).
 */
class HotSearchFloor(
    @JvmField val activity2: HomeActivity,
    @JvmField val fragment: HomeFragment
) : FloorModule(activity2, fragment, "1004") {
    companion object {
        /** Read by HotSearchMapper (kind 6) beside the floor's load failure log; 0. */
        const val FLOOR_TYPE: Int = 0
    }

    /** The pending delayed loader started by the animation-end observer. */
    @JvmField
    var hotSearchView: Job? = null

    /** The reload started by a "suggestion" setting change. */
    @JvmField
    var hotSearchJob: Job? = null

    /** Set when the area changed, so the next load reads the cache first. */
    @JvmField
    var isAreaChanged = false

    private var entered = false

    /** Set when the floor is entered before the agreement; the load the agreement brings clears it. */
    private var enteredUnagreed = false

    /** The home page's entry-animation event that starts the first load; the loader removes it. */
    val pageAnimEvent: MutableLiveData<Boolean>? = activity2.compactAnimEnd
    val pageAnimObserver = LiveDataObserver2(this, 0)
    @Suppress("UNCHECKED_CAST")
    private val settingObserver = LiveDataObserver2(this, 1) as Observer<UserSettingValue>

    @Suppress("UNCHECKED_CAST")
    private val networkRecoveryObserver = LiveDataObserver2(this, 2) as Observer<Boolean>

    val viewModel: HotSearchViewModel
        get() = adapter as HotSearchViewModel

    init {
        pageAnimEvent?.observe(activity2, pageAnimObserver)
        LiveEventBus.get("appRecommend", UserSettingValue::class.java).observe(activity2, settingObserver)
        LiveEventBus.get("networkRecoveryEvent", Boolean::class.java).observe(activity2, networkRecoveryObserver)
    }

    fun setEntered(isEntered: Boolean) {
        entered = isEntered
        enteredUnagreed = isEntered && !MainPageConfigManager.isServiceAgreed()
    }

    fun isEntered(): Boolean = entered

    /** Requests the hot list again; the job ends when the request does. */
    fun refresh(source: String): Job = viewModel.launchTask(HotSearchReq(trigger = true))

    override fun createTrigger(trigger: String): Job? = refresh(trigger)

    /**
     * The function list's load (HomeFragment.fetchFuncs: the floors the agreement brings, the page
     * hidden): the first load waits for the entry animation (pageAnimObserver); a floor entered
     * before the agreement, with no hot words yet (its enter load got none), asks once the agreement
     * has brought the floors.
     */
    override fun createTriggerSource(): Job? {
        if (!enteredUnagreed || !MainPageConfigManager.isServiceAgreed()) return null
        enteredUnagreed = false
        return if ((viewModel.state.value as? SearchRequestParams)?.items.isNullOrEmpty()) createTrigger("") else null
    }

    override fun provideAdapter() = ViewModelProvider(activity2)[HotSearchViewModel::class.java]

    override fun createPresenter(): CardContent = HotFloorAdapter(activity2, fragment)
}
