package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun checkWallpaperRight(coroutineScope: CoroutineScope) {
    // Waits 100 ms, then refreshes only if the scope has not been cancelled in the meantime.
    delay(100L)
    LogUtils.i("HomePageBg", "checkWallPaperRight ${coroutineScope.isActive}")
    if (coroutineScope.isActive) {
        WallpaperHelper.refreshWallpaper(WallpaperSource.ERROR_RETRY)
    }
}

/**
 * The wallpaper check HomePageBackgroundController.refreshBlurBackground launches (its Java caller
 * builds it with arity 2 and no completion): runs [checkWallpaperRight] in the launching scope.
 */
class WallPaperCheckCoroutine(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkWallpaperRight(scope)
}
