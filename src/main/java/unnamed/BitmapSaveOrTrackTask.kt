/*
 * Runs one of two deferred jobs, chosen by a kind code that the public constructors fix. Kind 0
 * writes a bitmap as a JPEG into the app cache's wallpaper folder, then deletes the files that a
 * filter selects in the holder's directory. Kind 1 builds a tracking event for a top card item and
 * reports it. The object is a function, so callers schedule it and call invoke; every path returns
 * Unit.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard
import com.hihonor.search.feature.mainpage.data.remote.model.GameData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackGameCenterInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlGameCenterParams
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.utils.LogUtils
import android.graphics.Bitmap
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * The primary constructor is private, which ties each kind to the payload and owner types that
 * invoke casts to; a mismatched pair would throw ClassCastException.
 */
class BitmapSaveOrTrackTask private constructor(
    val kind: Int,
    val payload: Any?,
    val id: String,
    val owner: Any?,
    val position: Int
) : () -> Any? {
    // Saves a bitmap into the wallpaper cache
    constructor(bitmap: Bitmap, id: String, owner: WallpaperTaskHolder, position: Int) : this(
        0, bitmap, id, owner, position)

    // Reports tracking data for a top card app
    constructor(data: TopCardAppBaseData, vos: TopCardVos, position: Int, id: String) : this(
        1, data, id, vos, position)

    override operator fun invoke(): Any? {
        val __kind = kind
        if (__kind == 0) {
            val bitmap = payload as Bitmap
            val wallpaperCache = owner as WallpaperTaskHolder
            val parentPath = AppContextHolder2.getAppContext().cacheDir.toString() + "/wallpaper/"
            val parentFile = File(parentPath)
            if (!parentFile.exists()) {
                parentFile.mkdirs()
            }
            // The JPEG is written under a .tmp name and renamed afterwards, so the final <id>.jpg
            // name only appears after compression and flush have finished.
            val tmpFile = File(parentFile, "$id.jpg.tmp")
            var stream: OutputStream? = null
            try {
                stream = FileOutputStream(tmpFile)
                stream.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    it.flush()
                }
                try {
                    File(parentPath, "$id.jpg.tmp").renameTo(File(parentPath, "$id.jpg"))
                } catch (e: Exception) {
                    LogUtils.e("FileUtils", e)
                }
                LogUtils.i("FileUtils", "save name:" + id + " " + "bitmap success")
            } catch (e: FileNotFoundException) {
                LogUtils.e("FileUtils", e.message)
            } catch (e2: IOException) {
                LogUtils.e("FileUtils", e2.message)
            } finally {
                FileUtils3.closeSafely(stream, null, null, 3)
            }
            // Delete the files in the cache directory selected by the filter
            val directory = File(wallpaperCache.value as String)
            if (directory.exists()) {
                // The filter is given the position and 1. listFiles returns null when the
                // directory cannot be listed, and in that case nothing is deleted.
                val updateFiles: Array<File>? = directory.listFiles(WallpaperFileFilter(position, 1))
                if (updateFiles != null) {
                    for (file in updateFiles) {
                        file.delete()
                    }
                }
            }
        } else {
            val item = payload as TopCardAppBaseData
            val itemList = owner as TopCardVos
            // Only game application cards and GameData items produce an event; a non-game
            // application card or any other item type reports nothing.
            if (item is ApplicationCard) {
                if (item.isGame()) {
                    val trackEvent: TrackEvent = AppTrackingEvent("0", "31")
                    trackEvent.trackingAppInfo = item.toGameTrackAppInfo(
                        itemList.reqId, PackageUtils.isPackageInstalled(
                            "com.hihonor.appmarket"))
                    trackEvent.urlParams = item.toUrlParams(
                        position, "40001", "4", null, null, id, null, "0")
                    AdTrackerHub.report(trackEvent)
                }
            } else if (item is GameData) {
                val event: TrackEvent = AppTrackingEvent("0", "31")
                event.trackingAppInfo = item.toTrackGameCenterInfo(
                    "0",
                    itemList.topCardType, itemList.cardSource, PackageUtils.isPackageInstalled(
                        "com.hihonor.appmarket"))
                event.urlParams = item.toUrlGameCenterParams(
                    "010",
                    position, "40001", "4", null, null, id, null, true)
                AdTrackerHub.report(event)
            }
        }
        return Unit
    }
}
