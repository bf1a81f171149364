/*
 * Waits three seconds, then cancels the job whose id equals the manager's serverPort. It skips
 * cancelling if any download info still supports resume; an empty list goes straight to
 * cancelling.
 */
package unnamed

import android.app.job.JobScheduler
import kotlinx.coroutines.delay

internal class DelayedJobCancel(private val jobManager: FileDownloadManager) {
    public suspend fun cancelIfIdle() {
        delay(3000L)
        val downloadInfos = jobManager.getAllDownloadInfos()
        if (!downloadInfos.isEmpty()) {
            var i = 0
            while (i < downloadInfos.size) {
                val info = downloadInfos[i]
                // leave the job scheduled while any download still supports resuming
                if (info.supportsResume) {
                    return
                }
                ++i
            }
        }
        // A null helper value means no scheduler, so nothing is cancelled.
        val scheduler = jobManager.lazyHelper.value as JobScheduler?
        if (scheduler != null) {
            scheduler.cancel(jobManager.serverPort)
        }
    }
}
