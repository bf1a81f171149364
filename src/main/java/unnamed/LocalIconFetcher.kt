/*
 * Glide fetcher that builds a Bitmap synchronously inside loadData from the source named by type:
 * an APK archive path, an installed package name, or a Base64 string. Each branch crops
 * transparent edges when isCutBlank is set. It then calls onDataReady with the bitmap, or calls
 * onLoadFailed with a branch-specific message when the bitmap is null or an exception was caught.
 * cleanup and cancel do nothing, so cancelling does not stop a load in progress.
 */
package unnamed

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.util.Base64
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation

class LocalIconFetcher(
    val type: String,
    val data: String?,
    val isCutBlank: Boolean,
) : DataFetcher<Bitmap> {

    override fun cleanup() {}

    override fun cancel() {}

    override fun getDataSource(): DataSource {
        return DataSource.LOCAL
    }

    override fun getDataClass(): Class<Bitmap> {
        return Bitmap::class.java
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        LogUtils.i(
            "LocalDateLoader",
            "LocalIconFetcher, loadData : $type  isCutBlank : $isCutBlank"
        )
        var bitmap: Bitmap? = null
        when (type) {
            "apkFilepath" -> {
                try {
                    // Null data becomes an empty path. When no archive info comes back, the bitmap
                    // stays null and the load fails.
                    val apkPath = data ?: ""
                    val apkPackageInfo = AppContextHolder2.getAppContext()
                        .packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES)?.apply {
                        // Only in PC mode are the application info's source paths pointed at the
                        // archive before loadIcon reads the icon from it.
                        if (DeviceUtil2.isPcMode) {
                            this.applicationInfo?.sourceDir = apkPath
                            this.applicationInfo?.publicSourceDir = apkPath
                        }
                    }
                    val bitmapData = apkPackageInfo?.applicationInfo?.loadIcon(
                        AppContextHolder2.getAppContext().packageManager
                    )?.toBitmap()?.let {
                        if (isCutBlank) it.cropTransparentEdges() else it
                    }
                    bitmap = bitmapData
                } catch (e: Exception) {
                    // The exception is only logged; bitmap stays null, so the check below reports
                    // the failure.
                    LogUtils.i(
                        "BitmapUtils",
                        "getCutBitmapByApkPath : $e"
                    )
                }
                // The callback runs outside the try, so an exception thrown by the callback is not
                // caught here.
                if (bitmap != null) {
                    callback.onDataReady(bitmap)
                } else {
                    callback.onLoadFailed(
                        Exception("RecoveryApkIconModule load error")
                    )
                }
            }

            "pms" -> {
                try {
                    // A null package name is looked up as an empty string, and a null drawable
                    // leaves bitmap null.
                    val drawable = PackageUtils.getAppIcon(data ?: "")
                    var bitmapData = drawable?.toBitmap()?.let {
                        if (isCutBlank) it.cropTransparentEdges() else it
                    }
                    bitmap = bitmapData
                } catch (e: Exception) {
                    LogUtils.i(
                        "BitmapUtils",
                        "getCutBitmapByPkgName : $e"
                    )
                }
                if (bitmap != null) {
                    callback.onDataReady(bitmap)
                } else {
                    callback.onLoadFailed(
                        Exception(
                            "AppIconModule load error"
                        )
                    )
                }
            }

            "base64" -> {
                val iconData = data ?: ""
                // A blank string such as three spaces is rejected without decoding; isBlank also
                // covers the empty case.
                bitmap = if (iconData.isEmpty() || iconData.isBlank()) {
                    LogUtils.i(
                        "BitmapUtils",
                        "getCutStickerBitmapByBase64 iconData is null"
                    )
                    null
                } else {
                    try {
                        // Malformed Base64 makes decode throw IllegalArgumentException, which the
                        // catch below turns into a null bitmap.
                        val decodedString = Base64.decode(iconData, Base64.DEFAULT)
                         decodedString.let {
                                // decodeByteArray gives null when the bytes are not a decodable
                                // image. That null passes the crop step untouched and ends in
                                // onLoadFailed.
                                NBSBitmapFactoryInstrumentation.decodeByteArray(
                                it,
                                0,
                                decodedString.size
                            )
                        }.let {
                            if (isCutBlank) it?.cropTransparentEdges() else it
                        }
                    } catch (e: Exception) {
                        LogUtils.i(
                            "BitmapUtils",
                            "getCutStickerBitmapByBase64 error : ${e.message}"
                        )
                        null
                    }
                }
                if (bitmap != null) {
                    callback.onDataReady(bitmap)
                } else {
                    callback.onLoadFailed(
                        Exception(
                            "Base64IconModule load error"
                        )
                    )
                }
            }
        }
    }
}
