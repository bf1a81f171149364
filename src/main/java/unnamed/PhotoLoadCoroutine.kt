package unnamed

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.hihonor.search.feature.aiso.AisoPhotoBigActivity
import com.hihonor.search.feature.aiso.data.model.Image
import com.hihonor.search.utils.LogUtils
import java.io.File

/**
 * Downloads the photo at index at its original size and saves it to the gallery. Any failure is
 * reported and shown as a toast.
 */
class PhotoLoadCoroutine(private val activity: AisoPhotoBigActivity, private val index: Int) : suspend (LaunchScope) -> Unit {
  override suspend fun invoke(scope: LaunchScope) {
    try {
      val future=Glide.with(activity)
          .download((activity.photoList[index] as Image).getUrl())
          .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
      // future.get() blocks until the download ends. A download error is thrown here and handled
      // by the catch.
      val file: File=future.get()!!
      withContext(IoDispatcher.dispatcher, SavePhotoToGallery(activity, file, null))
    } catch (e: Exception) {
      LogUtils.e("AisoPhotoBigActivity", e.message)
      val errorMsg=e.message ?: ""
      activity.reportEvent(errorMsg, "1", "19")
      // The failure toast is posted on the main dispatcher, because this coroutine may not be on
      // the main thread.
      withContext(MainDispatcher.dispatcher, SaveFailedToastCoroutine(activity, null))
    }
  }
}
