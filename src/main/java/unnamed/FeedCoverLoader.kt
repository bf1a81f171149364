package unnamed

import android.widget.ImageView

/**
 * Loads a feed card's cover: [firstUrl], then each of [backupUrls] in turn while loads fail
 * (ImageLoader3.loadCovers); [callback] hears whether an image was shown in the end.
 */
fun loadCoverImage(
    imageView: ImageView,
    businessId: String?,
    firstUrl: String?,
    backupUrls: List<String?>?,
    callback: ((Boolean) -> Unit)?,
) {
    ImageLoader3.loadCovers(imageView, businessId, firstUrl, backupUrls?.filterNotNull()) { url: Any? ->
        callback?.invoke((url as String).isNotBlank())
    }
}
