/*
 * Downloads the image at index in the activity's photo list at original size through Glide, then
 * saves the file on the IO dispatcher with SavePhotoToGallery. Any exception is logged, reported
 * through reportEvent and shown as a failure toast on the main dispatcher.
 */
package unnamed

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.hihonor.search.feature.aiso.AisoPhotoBigActivity
import com.hihonor.search.feature.aiso.data.model.Image
import com.hihonor.search.utils.LogUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoLoadCoroutine(private val activity: AisoPhotoBigActivity, private val index: Int) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      val future=Glide.with(activity)
          .download((activity.photoList[index] as Image).url)
          .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
      // future.get() blocks until the download finishes. A failed download throws here and reaches
      // the catch block.
      val file: File=future.get()!!
      withContext(Dispatchers.IO, SavePhotoToGallery(activity, file))
    } catch (e: Exception) {
      LogUtils.e("AisoPhotoBigActivity", e.message)
      val errorMsg=e.message ?: ""
      activity.reportEvent(errorMsg, "1", "19")
      withContext(Dispatchers.Main) { activity.showSaveFailedToast() }
    }
  }
}
