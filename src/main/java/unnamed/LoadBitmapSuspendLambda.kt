/*
 * Decodes a bitmap from filePath in the caller's context, then switches to the main dispatcher to
 * hand the bitmap, the binding and iconKey to SetPackageIconLambda.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBitmapSuspendLambda(
    val filePath: String?,
    val appContext: Context,
    val binding: DownloadItemBinding,
    val iconKey: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val path = filePath
        // A null or empty path skips decoding and passes a null bitmap.
        val bitmap: Bitmap? = if (path != null && path.length != 0) {
            BitmapDecoder.decode(path)
        } else {
            null
        }
        // 切回主线程设置图标
        withContext(Dispatchers.Main, SetPackageIconLambda(appContext, bitmap, binding, iconKey))
    }
}
