package unnamed

import android.content.Context
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows a downloaded picture's or video's thumbnail in the download row's logo (the finished-download
 * row, which calls this on the IO dispatcher): the remote thumbnail [url] when there is one, else the
 * local file at [path] (a video's first frame). The load is started on the main thread.
 */
suspend fun Context.requestMediaThumb(url: String?, binding: DownloadItemBinding, path: String?) {
    val useLocal = url.isNullOrEmpty()
    val source = if (useLocal) path else url
    if (source.isNullOrEmpty()) return
    withContext(Dispatchers.Main) {
        binding.logoView.scaleType = ImageView.ScaleType.CENTER_CROP
        ActivityUtils.loadImage(binding.logoView, source, isLocalImage = useLocal)
    }
}
