package unnamed

import com.hihonor.obs.cos.data.model.DownloadInfo
import java.lang.ref.WeakReference

/**
 * What a download-manager row hands its cross-device download button (DownloadProgressItem.bindDownload):
 * the row's task, the row itself (its progress text) and its page's view model, held weakly. The
 * button updates the row and the view model from its download callbacks.
 */
class CrossDownloadListener(
    val downloadInfo: DownloadInfo,
    val item: DownloadProgressItem,
    val viewModelRef: WeakReference<DownloadViewModel?>,
)
