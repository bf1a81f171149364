/*
 * Hands out a blurred wallpaper bitmap to callers through call(), while query, insert, update,
 * delete and getType return null or 0. For "getBlurWallpaper" it reads ExposureHolder2.blurState.
 * When the state marks the default wallpaper, the state's bitmap is zoomed by BlurUtil2; otherwise
 * the state's bitmap is used as it is. If that leaves null, the bitmap is loaded from
 * WallpaperTaskHolder using a key from WallpaperHelper. The result is wrapped in a BitmapBinder
 * and stored under "bitmap". Other method names go to the base call.
 */
package com.hihonor.search.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation
import unnamed.AppContextHolder2
import unnamed.BitmapBinder
import unnamed.BlurUtil2
import unnamed.ExposureHolder2
import unnamed.WallpaperHelper
import unnamed.WallpaperTaskHolder

@NBSInstrumented
class SearchProvider : ContentProvider() {
    private val wallpaperBlurCache = WallpaperTaskHolder(2)
    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        NBSRunnableInstrumentation.preRunMethod(this)
        return when (method) {
            WALLPAPER_BLUR_KEY -> {
                val noMatchDefault = true
                // The key is computed on every request but is read only by the cache fallback
                // below and by the log line.
                val wallpaperBlurCacheKey = WallpaperHelper.getCacheKey(WallpaperHelper.INSTANCE, 0, true, 1)
                val state = ExposureHolder2.blurState
                var bitmap: Bitmap? =
                    if (state?.isDefWallpaper == true) {
                        state.bitmap?.let {
                            BlurUtil2.viewBlurEnabled
                            // Zooms the default wallpaper with factor 0.03 using the application
                            // context; a null state bitmap skips this and gives null.
                            BlurUtil2.zoomBitmap(AppContextHolder2.getAppContext(), it, 0.03)
                        }
                    } else {
                        state?.bitmap
                    }

                if (bitmap == null) {
                    // bitmap为空时，直接从缓存取值
                    bitmap = WallpaperTaskHolder.loadWallpaper(wallpaperBlurCacheKey)
                }
                val bundle = Bundle()
                LogUtils.i(
                    "SearchProvider",
                    "method:$method  ${bitmap} ${if (state == null) noMatchDefault else false} ${state?.isDefWallpaper} $wallpaperBlurCacheKey"
                )
                // When no bitmap was found, the "bitmap" key is still put, holding a null binder.
                bundle.putBinder("bitmap", bitmap?.let { BitmapBinder(it) })
                // The closing hook must run here because this branch returns directly instead of
                // through the when value.
                NBSRunnableInstrumentation.sufRunMethod(this)
                return bundle
            }
            else -> {
                // Unknown methods get whatever the base ContentProvider.call returns.
                val bundle = super.call(method, arg, extras)
                NBSRunnableInstrumentation.sufRunMethod(this)
                bundle
            }
        }
    }

    companion object {
        private const val WALLPAPER_BLUR_KEY = "getBlurWallpaper"
    }
}
