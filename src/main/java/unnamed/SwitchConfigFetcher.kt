/*
 * Refreshes switch and remote configuration for a home view model, then derives the page size and
 * an exposure-time value from the stored settings. An ads setting runs in a parallel async child
 * while the network fetches run on the IO dispatcher, and the fetching flag is cleared only after
 * that child has been awaited.
 */
package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SwitchConfigFetcher(private val viewModel: HomeViewModel2) {

    /** Starts [fetch] in [scope]; the view model keeps the job to cancel a forced re-fetch. */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { fetch(this) }

    suspend fun fetch(scope: CoroutineScope) {
        // Exceptions are caught inside the child, so the await below does not rethrow them.
        val job = scope.async {
            try {
                HonorAds.setEnableGeneralInHome(AppConfig.instance.getAdsSwitch() == "1")
            } catch (ex: Exception) {
                LogUtils.e("HomeViewModel", "fetchConfig", ex)
            }
        }

        try {
            withContext(Dispatchers.IO) {
                // The switches (SwitchConfigFetcher2), then the aggregated terminal config (the
                // home's floors, page styles and search engines) from the cloud.
                SwitchConfigFetcher2().fetch()
                ConfigController.fetchRemoteConfig()
            }
        } catch (ex: Throwable) {
            // Cancellation is rethrown so the coroutine stops; other failures are logged and the
            // settings below are still read.
            if (ex is CancellationException) throw ex
            LogUtils.e("HomeViewModel", "switchConfig", ex)
        }

        val effectiveAreaType =
            (AppConfig.settings.get(2, "key_switch_effective_exposure_area") as Number).toInt()
        val effectiveExposureTime =
            (AppConfig.settings.get(0, "key_switch_effective_exposure_time") as Number).toInt()
        // An area type of 1 gives a page size of 1; any other value gives 50.
        viewModel.pageSize = if (effectiveAreaType == 1) 1 else 50
        viewModel.tabsLiveData.postValue(effectiveExposureTime)

        job.await()
        viewModel.fetching.set(false)
        LogUtils.i("HomeViewModel", "fetchConfig end")
    }
}
