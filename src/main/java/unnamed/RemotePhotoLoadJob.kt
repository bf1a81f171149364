package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the thumbnail of a photo row from another device (ThumbnailLoader shows [loading] while
 * it runs): the item's thumbnail address (its file path when it has none) is bound on the main
 * thread through ThumbnailLoader.intoImage, then the loading view goes and a video gets its
 * background mark.
 */
internal class RemotePhotoLoadJob(
    private val data: PhotoItemData,
    private val loading: View?,
    private val isVideo: Boolean,
    private val photoBg: HwImageView,
    private val itemView: ThumbnailLoader,
    private val imageView: HwImageView,
    private val cornerType: ItemKind2,
    private val placeholder: GradientDrawable,
) {
    suspend fun run() {
        val source = data.thumbnailUrl?.takeIf { it.isNotBlank() } ?: data.filePath
        withContext(Dispatchers.Main) {
            itemView.intoImage(null, imageView, cornerType, placeholder, source)
            loading?.visibility = View.GONE
            photoBg.visibility = if (isVideo) View.VISIBLE else View.GONE
            imageView.contentDescription = imageView.resources.getString(
                if (isVideo) R.string.video_des else R.string.image_des
            )
        }
    }
}
