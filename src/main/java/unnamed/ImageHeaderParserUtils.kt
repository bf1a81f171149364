package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData
import com.hihonor.search.utils.LogUtils

/**
 * Opens the gallery on a photo result: the shown photos (at most maxCount of the list) go with the
 * clicked one, by primary id (buildFilePathKey) and by file path (buildPhotosContent).
 */
object ImageHeaderParserUtils {
    private const val TAG = "GalleryOpener"
    private const val GALLERY_PACKAGE = "com.hihonor.photos"

    /** The file paths of the shown photos, joined by ','. */
    @JvmStatic
    fun buildPhotosContent(maxCount: Int, list: List<*>): String =
        list.take(maxCount).filterIsInstance<PhotoItemData>().joinToString(",") { it.filePath ?: "" }

    /** type is the media type ("1" photo, "3" video); a device without the gallery only logs. */
    @JvmStatic
    fun openGallery(context: Context, type: String, allPrimaryId: String, primaryId: String, content: String) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setPackage(GALLERY_PACKAGE)
            .putExtra("type", type)
            .putExtra("primary_ids", allPrimaryId)
            .putExtra("primary_id", primaryId)
            .putExtra("photos_content", content)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogUtils.w(TAG, "openGallery, no gallery: ${e.message}")
        }
    }
}

/** The primary ids of the shown photos (at most maxCount of the list), joined by ','. */
fun buildFilePathKey(maxCount: Int, list: List<*>): String =
    list.take(maxCount).filterIsInstance<PhotoItemData>().joinToString(",") { it.primaryId ?: "" }
