package unnamed

import android.os.Environment
import android.os.StatFs
import android.util.Log

import com.hihonor.obs.cos.data.model.DownloadInfo
import com.hihonor.obs.cos.data.model.TransferResult

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Downloads one object for the owner. It fails fast with error 1025 above 300 MiB or error 2053
 * when space is short. In both cases it completes and finishes the scope before any transfer
 * starts. (run, which nothing calls, is kept in ObjectDownloadCoroutineLibraryCopies.)
 */
class ObjectDownloadCoroutine(
    private val downloadInfo: DownloadInfo,
    private val owner: CosUploadOwner,
) {
    companion object {
        /**
         * A missing file is a no-op and every Throwable is swallowed. The log line is written even
         * when nothing was deleted.
         */
        fun deleteFile(path: String) {
            try {
                val deletedFile = File(path)
                if (deletedFile.exists()) {
                    deletedFile.delete()
                }
                Logger.logDebug("ObjectTransfer", "delete file: $path")
            } catch (e: Throwable) {
            }
        }
    }
}
