package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.hihonor.search.utils.LogUtils

/**
 * Glide fetcher for the "customcontent" icons of LocalUriModelLoader: decodes the image that a
 * content provider serves under the uri; isCutBlank crops transparent edges as LocalIconFetcher does.
 */
class CustomUriFetcher(
    val isCutBlank: Boolean,
    val uri: Uri,
) : DataFetcher<Bitmap> {

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        val bitmap: Bitmap? = try {
            AppContextHolder2.getAppContext().contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it)
            }?.let { if (isCutBlank) it.cropTransparentEdges() else it }
        } catch (e: Exception) {
            LogUtils.i("LocalDateLoader", "CustomUriFetcher, loadData : $e")
            null
        }
        if (bitmap != null) {
            callback.onDataReady(bitmap)
        } else {
            callback.onLoadFailed(Exception("CustomContentModule load error"))
        }
    }

    override fun cleanup() {}

    override fun cancel() {}

    override fun getDataClass(): Class<Bitmap> = Bitmap::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL
}

/**
 * The bitmap cut to the bounds of its non-transparent pixels (the icon fetchers' isCutBlank); a bitmap
 * with no such pixel, or none to cut, comes back as it is.
 */
fun Bitmap.cropTransparentEdges(): Bitmap {
    var left = width
    var top = height
    var right = -1
    var bottom = -1
    for (y in 0 until height) {
        for (x in 0 until width) {
            if (getPixel(x, y) ushr 24 != 0) {
                if (x < left) left = x
                if (x > right) right = x
                if (y < top) top = y
                if (y > bottom) bottom = y
            }
        }
    }
    if (right < 0 || (left == 0 && top == 0 && right == width - 1 && bottom == height - 1)) {
        return this
    }
    return Bitmap.createBitmap(this, left, top, right - left + 1, bottom - top + 1)
}
