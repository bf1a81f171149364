/*
 * Loads a photo result's thumbnail from the thumbnail store on the calling dispatcher. It then
 * switches to the main dispatcher and runs PhotoLoadContinuation, which receives the bitmap, the
 * target square view, the listener and the placeholder. The data must be a PhotoItemData, since
 * each cast throws otherwise.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData
import com.hihonor.search.feature.mainpage.presentation.floor.view.PhotosResultView
import com.hihonor.search.feature.mainpage.presentation.floor.view.SquareImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoThumbnailLoader(
    private val data: LocalCommonData,
    private val isRound: Boolean,
    private val resultView: PhotosResultView,
    private val iv: SquareImageView,
    private val listener: ItemKind2?,
    private val placeholder: GradientDrawable
) {

    suspend fun loadThumbnail() {
        val imageManager = ThumbnailHelper.thumbnailKvDb

        val miniKey = (data as PhotoItemData).miniKey

        // Round thumbnails ignore orientation. Otherwise a missing or non-numeric orientation
        // becomes 0, and "90" gives 90.
        val offset =
            if (isRound) 0 else (data as PhotoItemData).orientation?.toIntOrNull() ?: 0
        val bitmap = imageManager.getThumbnailBitmap(
            offset,
            miniKey,
            (data as PhotoItemData).filePath
        )
        withContext(Dispatchers.Main) {
            PhotoLoadContinuation(
                resultView,
                bitmap,
                iv,
                listener,
                placeholder,
                data,
                isRound,
                null,
            ).invokeSuspend(Unit)
        }
    }
}
