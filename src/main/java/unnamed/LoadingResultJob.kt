package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * The top app card's click after its loading task (ShowLoadingJob), the twin of the
 * second-recommendation card's reportAppInstallClick: without a loading task the click is the
 * holder's own (isControllerNeedIntercept), and the card's app goes to the holder's install
 * (installApp, which downloads, installs or opens it and reports the click); the click type is
 * logged either way.
 */
class LoadingResultJob(
    private val repository: TopAppCardIconStyleViewHolder,
    private val isControllerNeedIntercept: Boolean,
    private val onResult: AppData2,
    private val source: String,
) {
    suspend operator fun invoke() {
        LogUtils.i("TopAppCardIconStyleViewHolder", "click type $source, intercept $isControllerNeedIntercept")
        if (isControllerNeedIntercept) {
            repository.installApp(onResult, repository.binding.btnDownloadBlue)
        }
    }
}
