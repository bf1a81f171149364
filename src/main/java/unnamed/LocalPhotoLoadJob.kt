package unnamed

import android.graphics.drawable.GradientDrawable
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads an on-device photo row's thumbnail (ThumbnailLoader, on the IO dispatcher): the thumbnail
 * store's bitmap (videos unrotated, photos by their orientation) or else the file itself, bound on
 * the main thread through ThumbnailLoader.intoImage; used by its caller after
 * PhotoThumbnailLoader, the photo grid's loader.
 */
internal class LocalPhotoLoadJob(
    private val data: PhotoItemData,
    private val isVideo: Boolean,
    private val itemView: ThumbnailLoader,
    private val imageView: HwImageView,
    private val cornerType: ItemKind2,
    private val placeholder: GradientDrawable,
) {
    suspend fun run() {
        val offset = if (isVideo) 0 else data.orientation?.toIntOrNull() ?: 0
        val bitmap = ThumbnailHelper.thumbnailKvDb.getThumbnailBitmap(offset, data.miniKey, data.filePath)
        withContext(Dispatchers.Main) {
            itemView.intoImage(bitmap, imageView, cornerType, placeholder, data.filePath)
            imageView.contentDescription = imageView.resources.getString(
                if (isVideo) R.string.video_des else R.string.image_des
            )
        }
    }
}
