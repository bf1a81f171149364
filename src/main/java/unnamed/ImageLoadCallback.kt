package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import com.hihonor.search.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * Fetches a remote image, pads it onto a square bitmap and saves it. Any failure hands the same
 * host, key and request to ImageLoadContinuation.
 */
internal class ImageLoadCallback(
    private val host: HistoryCardViewHolder,
    private val cacheKey: String,
    private val request: ValueHolder2
) {
    suspend fun run() {
        try {
            val futureTarget: FutureTarget<Bitmap> = Glide.with(host.context)
                .asBitmap()
                .load(request.value as String)
                .apply(RequestOptions.centerInsideTransform())
                .submit(
                    HistoryCardViewHolder.placeholderSize,
                    HistoryCardViewHolder.placeholderSize
                )
            host.pendingImageRequest = futureTarget
            // get() blocks until the request finishes or throws. A null bitmap returns without
            // saving and without starting the continuation.
            val bitmap: Bitmap = futureTarget.get() ?: return
            val paddedSize: Int = HistoryCardViewHolder.placeholderSize
            // Center the loaded image on a square bitmap of the placeholder size
            val paddedBitmap: Bitmap = Bitmap.createBitmap(paddedSize, paddedSize, Bitmap.Config.ARGB_8888)
            val canvas: Canvas = Canvas(paddedBitmap)
            // abs keeps each offset non-negative even when the image is larger than the square.
            // For size 100 and width 60, left is 20.
            val left: Float = abs(paddedSize - bitmap.width).toFloat() / 2
            val top: Float = abs(paddedSize - bitmap.height).toFloat() / 2
            canvas.drawBitmap(bitmap, left, top, null)
            // Saving runs on the main dispatcher; loading and padding stay on the caller's
            // dispatcher.
            withContext(Dispatchers.Main) {
                saveSquareBitmap(host, cacheKey, paddedBitmap, request)
            }
        } catch (t: Throwable) {
            CoroutineDispatchUtils.launchForActivity(
                host.context, ImageLoadContinuation(host, cacheKey, null, request)
            )
        }
    }
}

/**
 * Shows the padded icon on the history item while its image view still expects this key (the tag
 * the holder sets before a load; a recycled view bound to another icon keeps its own). Used by
 * ImageLoadCallback, its only caller.
 */
internal fun saveSquareBitmap(host: HistoryCardViewHolder, cacheKey: String, bitmap: Bitmap, request: ValueHolder2) {
    val imageView = host.binding.imgHistory
    if (imageView.getTag(R.id.tag_imageview_url) == cacheKey) {
        imageView.setImageDrawable(BitmapDrawable(imageView.resources, bitmap))
    }
}
