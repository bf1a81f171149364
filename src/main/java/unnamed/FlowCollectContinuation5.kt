/*
 * Collects the model downloader's download info until the coroutine is cancelled and mirrors it in
 * the card's status text. NotDownloaded and Downloaded both post modelReadyEvent, while Started
 * and OtherFailed change nothing. Paused and DownloadFailed set their text at once and increment
 * statusVersion, which voids any pending delayed percent update.
 */
package unnamed

import androidx.core.view.postDelayed
import com.hihonor.search.R
import kotlinx.coroutines.CoroutineScope

class FlowCollectContinuation5(
    private val cg: AppViewModel,
    private val binding: CardBinding,
) : suspend (CoroutineScope) -> Nothing {
    private var statusVersion = 0

    override suspend fun invoke(scope: CoroutineScope): Nothing {
        cg.modelManager.getDownloader().downloadInfo.collect {
            val context = binding.root.context
            when (val ais = it.data) {
                is AiModelDownloadInfo.NotDownloaded -> {
                    // postValue may be called off the main thread; several posts made before the
                    // main thread runs are merged into one delivery.
                    cg.modelReadyEvent.postValue(Unit)
                }

                is AiModelDownloadInfo.Started -> {}
                is AiModelDownloadInfo.Downloading -> {
                    // The percent text is set after a 1000 ms delay; it is skipped if a Paused or
                    // failed text was set in the meantime.
                    val version = statusVersion
                    // The delayed text uses the percent of this emission, not a later one.
                    binding.statusText.postDelayed(1000){
                        if (version == statusVersion) {
                            binding.statusText.text =
                                context.getString(R.string.cv_model_downloading, ais.percent)
                        }
                    }

                }

                is AiModelDownloadInfo.Paused -> {
                    // Example: a Downloading update captures version 0. A Paused arriving within
                    // 1000 ms makes the version 1, so the delayed text is dropped and the paused
                    // percent stays.
                    statusVersion++
                    binding.statusText.text =
                        context.getString(R.string.cv_model_downloading, ais.percent)
                }

                AiModelDownloadInfo.DownloadFailed -> {
                    statusVersion++
                    binding.statusText.text =
                        context.getString(R.string.cv_model_download_failed)
                }

                AiModelDownloadInfo.OtherFailed -> {}
                AiModelDownloadInfo.Downloaded -> {
                    cg.modelReadyEvent.postValue(Unit)
                }
            }
        }
    }
}
