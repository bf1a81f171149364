/*
 * Looks up a cached bitmap on the caller's dispatcher, then switches to the main dispatcher and
 * passes the bitmap, binding and logoContainer to LogoLoadCoroutine.load().
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 卡片图片加载：从缓存读取图片后切换到主线程交给 [LogoLoadCoroutine]
 * @param imgPath 图片缓存键
 * @param context 上下文
 */
class CardImageLoader(
    private val imgPath: String?,
    private val context: Context,
    private val item: DownloadItemBinding?,
    private val logoContainer: String?,
) {

    suspend fun load() {
        // 从缓存读取图片
        val cachedBitmap = imgPath?.takeIf { it.isNotEmpty() }?.let {
            ThumbnailCache[it]
        }

        // 切换到主线程加载 Logo
        withContext(Dispatchers.Main) {
            LogoLoadCoroutine(
                context = context,
                bitmap = cachedBitmap,
                item = item,
                logoContainer = logoContainer,
            ).load()
        }
    }
}
