/*
 * Uploads one file by HTTP PUT to its upload url and returns a tracking record of the outcome. No
 * network, a blank url or path, or a failed request gives status "1" with a message; success gives
 * "0" and an empty message. Every record except the no-network one is also added to the
 * repository's track data. Each record carries its position and the list size, so the uploads of
 * one batch can be told apart.
 */
package unnamed

import android.os.SystemClock
import com.hihonor.search.feature.mainpage.data.remote.model.FileUploadVo
import com.hihonor.search.feature.mainpage.data.remote.model.UploadPictureDataTrack
import com.hihonor.search.utils.LogUtils
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.Locale

class UploadPictureToCos(
    private val repo: UploadUrlRepository,
    private val fileVo: FileUploadVo,
    private val filePath: String,
    private val position: Int,
    private val fileList: List<*>,
) {
    suspend operator fun invoke(): UploadPictureDataTrack {
        val uploadUrl = fileVo.uploadUrl ?: ""
        val totalSize = fileList.size
        // This is checked first, so its record is returned without being added to trackData.
        if (!NetworkChecker.isConnected(false)) {
            return UploadPictureDataTrack(uploadUrl, "1", "network is not ok", position, totalSize)
        }
        val trackData = repo.trackData
        if (uploadUrl.isBlank() || filePath.isBlank()) {
            return UploadPictureDataTrack(uploadUrl, "1", "url or path is empty", position, totalSize)
                .apply { trackData.addData(this) }
        }
        val startTime = SystemClock.elapsedRealtime()
        var message = ""
        var success = false
        // Any exception, whether from reading the file or from the call, turns into a failure
        // carrying its message.
        runCatching {
            // Takes the text after the last dot, lowercased; with no dot, lastIndexOf gives -1, so
            // the whole path is used, e.g. "/a/b" stays "/a/b".
            val suffix = filePath.substring(filePath.lastIndexOf(".") + 1).lowercase(Locale.getDefault())
            LogUtils.i("UploadFileRepository", "uploadPictureToCos, suffix=$suffix")
            // Image types go through ImageFileReader; any other file is sent as its raw bytes.
            val bytes = when (suffix) {
                "jpg", "png", "jpeg", "webp" -> ImageFileReader.readBytes(filePath, suffix)
                else -> File(filePath).readBytes()
            }
            val request = Request.Builder().url(uploadUrl).put(bytes.toRequestBody()).build()
            val response = repo.client.newCall(request).execute()
            message = response.message
            // Only the HTTP status decides success; the body text is read in both branches and
            // then dropped.
            if (response.isSuccessful) {
                response.body?.string()
                success = true
            } else {
                response.body?.string()
            }
        }.exceptionOrNull()?.let { e ->
            message = e.message ?: ""
            LogUtils.e("UploadFileRepository", "uploadPictureToCos $position fail: ", e)
            success = false
        }
        // The time is measured from just before the file is read, so it covers both the read and
        // the request.
        val costTime = SystemClock.elapsedRealtime() - startTime
        LogUtils.i("UploadFileRepository", "uploadPictureToCos $position end, costTime=$costTime")
        return UploadPictureDataTrack(
            uploadUrl,
            if (success) "0" else "1",
            if (success) "" else message,
            position,
            totalSize
        ).apply { trackData.addData(this) }
    }
}
