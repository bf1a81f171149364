/*
 * Checks a cloud object download against a 300 MB limit and the free space of the data partition,
 * then picks a local file name and starts the COS transfer manager's download of
 * downloadInfo.cosPath. Any failure before the transfer starts is sent to scope as a FAIL
 * TransferResult, and then finish(null) is called. Once the transfer starts, progress goes to
 * scope through ObjectTransferProgressListener and the outcome through DownloadCallback. The owner
 * holds the shared state: objectKey receives the local path being written, and downloadTask
 * receives the running task. Last, scope and a ListenerClearer for the owner are passed to
 * awaitLazy.
 */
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

/*
 * ObjectDownloadCoroutineLibraryCopies.kt: ObjectDownloadCoroutine.run, unchanged and kept out of the
 * build (build-excludes.txt). No file creates ObjectDownloadCoroutine (the cross-device downloads go through
 * DownloadManager2); the class stays for its companion deleteFile, which DeleteTasksContinuation calls. run reads
 * a decompiled kotlinx producer coroutine (DelegatingDeferred: complete / finish), the COS SDK's
 * TransferManager.download and names no file holds (FileNameTags, getFileName, awaitLazy).
 */
abstract class ObjectDownloadCoroutineLibraryCopies(
    private val downloadInfo: DownloadInfo,
    private val owner: CosUploadOwner,
) {
    suspend fun run(scope: DelegatingDeferred<TransferResult>) {
        val fileSize = downloadInfo.fileSize
        val internalStorageStats = StatFs(Environment.getDataDirectory().path)
        val availableSpaceInBytes = internalStorageStats.availableBytes
        Logger.logDebug(
            "ObjectTransfer",
            "fileSize: $fileSize, availableSpace: $availableSpaceInBytes",
        )
        // The progress listener and DownloadCallback share this holder. The two early failures
        // report whatever value it holds before any progress.
        val mobileDownProgress = FloatHolder()
        //单位兆
        val fileSizeM: Float = fileSize.toFloat() / (1024.0f * 1024.0f)

        // The size is in MiB. A file of exactly 314,572,800 bytes gives 300.0, which is not above
        // the limit, so it passes.
        if (fileSizeM > 300.0f) {
            Log.i("ObjectTransfer", "download fail: file exceeds 300M")
            val result = TransferResult(
                TransferState.FAIL, mobileDownProgress.value, fileSize,
                DownloadError(1025, "The file size exceeds 300M"),
            )
            // The result is delivered before finish, and the return means no transfer is started.
            scope.complete(result)
            scope.finish(null)
            return
        }
        // 可用空间不足fileSize的，返回错误提示
        if (availableSpaceInBytes <= fileSize) {
            // Free space equal to the file size also fails because the test is <=. For example,
            // 100 bytes free for a 100-byte file fails.
            val result = TransferResult(
                TransferState.FAIL, mobileDownProgress.value, fileSize,
                DownloadError(
                    2053,
                    "Insufficient available storage space on mobile phone"
                ),
            )
            scope.complete(result)
            Logger.logInfo("ObjectTransfer", "download fail: space available limit")
            scope.finish(null)
            return
        }

        //设置下载路径和文件名
        val downloadFilePath = owner.downloadDir
        var fileName: String
        // Names from other devices take the last path segment, so "/a/b/photo.jpg" gives
        // "photo.jpg".
        fileName = if (downloadInfo.deviceType == "PC") {
            getFileName(downloadInfo.filePath)
        } else {
            File(downloadInfo.filePath).name;
        }

        var storageFile = File(downloadFilePath)
        // The candidate file is built from the unrenamed name, so only a clash with that exact
        // name causes a rename below.
        val file = File(storageFile, fileName)
        if (!storageFile.exists() || !storageFile.isDirectory()) {
            storageFile.mkdirs()
        }
        var isEncrypted: Boolean
        // 文件重复，修改文件名
        if (file.exists()) {
            // The split is at the first dot. "report.final.pdf" gives the base "report" and the
            // extension "final.pdf", and the new name is
            // "report_<primary>_<secondary>_<yyyyMMdd_HHmmss>.final.pdf". A name with no dot gets
            // no extension.
            val index = fileName.indexOf('.')
            var fileName2 = fileName;
            if (index != -1) {
                fileName2 = fileName.substring(0, index)
            }
            var endName = ""
            if (index != -1) {
                endName = fileName.substring(index + 1)
            }

            //截取字符串之前的字符串，加上当前时间戳
            val date = Date()
            val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            val timestamp = sdf.format(date)
            fileName =
                if (!endName.isEmpty()) {
                    "${fileName2}_${FileNameTags.primary}_${FileNameTags.secondary}_$timestamp.$endName"
                } else {
                    "${fileName2}_${FileNameTags.primary}_${FileNameTags.secondary}_$timestamp"
                }
        }

        // filePath is the visible destination under the possibly renamed name. DownloadCallback
        // receives it alongside localFilePath, which is where the transfer actually writes.
        val downloadFilePath2 = owner.downloadDir
        val filePath = "$downloadFilePath2/$fileName"

        // A non-null, non-empty secretKey marks the file as encrypted. An encrypted file is
        // downloaded as "encrypted_<name>" into the ".tmp" folder of the download directory. Any
        // other file goes straight into the download directory.
        isEncrypted = downloadInfo.secretKey?.isNotEmpty() == true
        var tempFile = File(downloadFilePath2, ".tmp")
        if (isEncrypted && !tempFile.exists()) {
            tempFile.mkdirs()
        }
        fileName =
            if (isEncrypted) "encrypted_$fileName" else fileName
        tempFile = if (isEncrypted) tempFile else File(downloadFilePath2)
        val localFilePath = File(tempFile, fileName).absolutePath
        // objectKey records the written path, so it names the temporary encrypted file when there
        // is one.
        owner.objectKey = localFilePath

        owner.downloadTask = owner.transferManager.download(
            owner.context,
            owner.bucketName,
            downloadInfo.cosPath,
            tempFile.absolutePath,
            fileName,
        )

        val downBucket = owner.bucketName
        val cosPath = downloadInfo.cosPath
        Logger.logDebug(
            "ObjectTransfer",
            "down bucket:$downBucket cosPath: $cosPath",
        )

        val downloadTaskLocal = owner.downloadTask

        // The listeners are attached only after download returns the task. If no task was
        // returned, neither listener is set.
        downloadTaskLocal?.setCosXmlProgressListener(
            ObjectTransferProgressListener(
                mobileDownProgress,
                scope,
            )
        )

        downloadTaskLocal?.setCosXmlResultListener(
            DownloadCallback(
                downloadInfo,
                scope,
                mobileDownProgress,
                fileSize,
                localFilePath,
                filePath,
                isEncrypted,
                owner
            )
        )
        val cleanListener = ListenerClearer(owner)
        awaitLazy(scope,cleanListener)
    }
}
