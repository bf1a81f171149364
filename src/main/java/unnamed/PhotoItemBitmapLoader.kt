/*
 * Reads a photo's thumbnail bitmap from thumbnailKvDb on the caller's dispatcher. It then logs the
 * bitmap and sets it on the image view on the main thread.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PhotoItemViewHolder.loadPhotoBitmap(
    item: PhotoItemData,
    oldWiFiPadCompact: Boolean,
    ivPhotoImg: HwImageView,
    imageConfig: PhotoImageConfig,
    defaultDrawable: GradientDrawable
) {
    // Orientation is 0 when oldWiFiPadCompact is set, or when the item's orientation is missing or
    // not an integer. For example, "90" gives 90 and "abc" gives 0.
    val orientation: Int = if (oldWiFiPadCompact) {
        0
    } else {
        item.orientation?.toIntOrNull() ?: 0
    }
    val bitmap =
        thumbnailKvDb.getThumbnailBitmap(orientation, item.miniKey, item.filePath)
    withContext(Dispatchers.Main) {
        loggerPhoto("bindData,  url = ${item}, bitmap = $bitmap")
        thumbnailLoader.setImage(
            bitmap,
            ivPhotoImg,
            imageConfig,
            defaultDrawable
        )
    }
}
