/*
 * Resolves each image URI to a file path and asks for upload URLs for their file extensions. It
 * copies each path onto the matching upload entry by index, then starts the upload through the
 * repository's use case.
 */
package unnamed

import android.net.Uri
import android.os.SystemClock
import com.hihonor.search.feature.mainpage.data.remote.model.ObtainUploadUrlReq
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class UploadPicturesAction(
    private val imageUris: List<Uri>,
    private val requestId: String,
    private val repository: UploadUrlRepository
) {
    suspend fun invoke(scope: CoroutineScope) {
        val objectTypeArr = arrayListOf<String>()
        val realFilePathList = arrayListOf<String>()

        fun collectFileType(filePath: String?) {
            filePath?.let {
                // Takes the text after the last dot: "/x/a.jpg" gives "jpg", and a path with no
                // dot gives the whole path, since lastIndexOf returns -1.
                val fileType = it.substring(it.lastIndexOf(".") + 1)
                objectTypeArr.add(fileType)
                realFilePathList.add(it)
            }
        }
        imageUris.forEach {
            collectFileType(FilePathUtil.getPath(AppContextHolder2.getAppContext(), it))
        }
        LogUtils.i(TAG, "fileTypes: $objectTypeArr")

        val obtainUrlReq = ObtainUploadUrlReq(requestId, objectTypeArr)
        val obtainUrlRsp =
            scope.async { ObtainUploadUrlJob(repository, obtainUrlReq) }.await()

        // Indexes line up because types and paths are appended together and unresolved URIs are
        // skipped in both.
        obtainUrlRsp.forEachIndexed { index, fileUploadVo ->
            realFilePathList.getOrNull(index)?.let { fileUploadVo.path = it }
        }
        repository.useCase.uploadFiles(
            obtainUrlRsp,
            ArrayList(),
            SystemClock.elapsedRealtime()
        )
    }

    companion object {
        private const val TAG = "UploadPictureUseCase"
    }

}
