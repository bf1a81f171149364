package unnamed

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job

/**
 * Home search history floor (code 1001, created by HomeCardManager): the history list over
 * HistoryViewModel. It loads when triggered or refreshed, reloads when the guess-search data
 * changes ("guessSearchEventChange") and reloads and clears when the "searchHistory" setting
 * changes (SearchDataObserver kinds 1 and 2, made by ProviderFactory3).
 */
class SearchHistoryFloorController(
    @JvmField val hostActivity: HomeActivity,
    @JvmField val fragment: HomeFragment
) : FloorModule(hostActivity, fragment, "1001") {
    @Suppress("UNCHECKED_CAST")
    private val settingObserver = ProviderFactory3(this, 0).invoke() as Observer<UserSettingValue>

    @Suppress("UNCHECKED_CAST")
    private val guessDataObserver = ProviderFactory3(this, 1).invoke() as Observer<String>

    val viewModel: HistoryViewModel
        get() = adapter as HistoryViewModel

    init {
        LiveEventBus.get("appRecommend", UserSettingValue::class.java).observe(hostActivity, settingObserver)
        LiveEventBus.get("guessSearchEventChange", String::class.java).observe(hostActivity, guessDataObserver)
    }

    /** Loads the search history; the job ends when the load does. */
    fun loadHistoryData(force: Boolean): Job = viewModel.launchTask(force)

    override fun createTriggerSource(): Job? = loadHistoryData(false)

    override fun provideAdapter() = ViewModelProvider(hostActivity)[HistoryViewModel::class.java]

    override fun createPresenter(): CardContent = SearchHistoryAdapter(hostActivity, fragment)
}
