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
