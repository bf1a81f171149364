package unnamed

import android.app.Activity
import android.content.Context
import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.hihonor.servicecore.utils.FrameworkUtils
import com.hihonor.search.utils.LogUtils
import okhttp3.MediaType

/**
 * Small helpers shared by the start path and the home page: the launch source of an intent,
 * the lifecycle log of the home page, and opening or closing the soft keyboard of an activity.
 */
object AppSearchHelper {
    private const val TAG = "AppSearchHelper"

    /**
     * The icon address LocalUriModelLoader reads: "scheme://value/flag" (pms://package,
     * base64://data, customcontent://uri, apkFilepath://path); the last segment "true" is the
     * fetcher's flag.
     */
    @JvmStatic
    fun buildSchema(scheme: String, value: String, flag: Boolean): String = "$scheme://$value/$flag"

    /** The "from" extra of the intent (who started the page), or null. */
    @JvmStatic
    fun getFromExtra(intent: Intent?): String? =
        try {
            intent?.getStringExtra("from")
        } catch (e: Throwable) {
            // A malformed extras bundle (BadParcelableException) counts as no source.
            LogUtils.e(TAG, e)
            null
        }

    /** Writes one lifecycle step of the app or the home page to the log. */
    @JvmStatic
    fun reportLifecycle(
        stage: String,
        isFromBundle: Boolean?,
        sinceProcessStart: Long?,
        sinceActivityStart: Long?,
        from: String?,
        startId: String?,
        sessionId: String?,
    ) {
        LogUtils.i(
            "LifecycleTrack",
            "$stage fromBundle:$isFromBundle process:$sinceProcessStart activity:$sinceActivityStart " +
                "from:$from startId:$startId session:$sessionId"
        )
    }

    /**
     * Opens the app of an app suggestion (the suggestion card's direct-open click): its launch
     * activity in a new task, or, for an app without a launcher entry, the activity it marks for
     * that (PackageUtils.openAppWithoutLauncher). The suggestion's app type is only logged.
     */
    @JvmStatic
    fun openApp(activity: Activity?, appType: Int, pkgName: String) {
        val context = activity ?: return
        LogUtils.i(TAG, "openApp appType:$appType")
        val intent = context.packageManager.getLaunchIntentForPackage(pkgName)
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityLauncher.startActivity(intent, context, null)
        } else {
            PackageUtils.openAppWithoutLauncher(context, pkgName)
        }
    }

    /** Hides the soft keyboard of the activity behind context; reason is only logged. */
    @JvmStatic
    fun closeKeyboard(context: Context?, reason: Any?) {
        val activity = ActivityUtils.findActivity(context) ?: return
        val view: View = activity.currentFocus ?: activity.window?.peekDecorView() ?: return
        LogUtils.i(TAG, "closeKeyboard: $reason")
        try {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            activity.currentFocus?.clearFocus()
        } catch (e: Throwable) {
            LogUtils.e(TAG, e)
        }
    }

    /** Shows the soft keyboard for the focused view of the activity; reason is only logged. */
    @JvmStatic
    fun openKeyboard(context: Context?, reason: Any?) {
        val activity = ActivityUtils.findActivity(context) ?: return
        val view = activity.currentFocus ?: return
        LogUtils.i(TAG, "openKeyboard: $reason")
        try {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, 0)
        } catch (e: Throwable) {
            LogUtils.e(TAG, e)
        }
    }

    /**
     * What the image loader loads for an app's icon: with [type] "base64", [value] is the icon's
     * base64 image data, given as a data URI; with "pms", [value] is a package and the installed
     * app's icon comes from the package manager (null when it is not installed). [cached] is the
     * callers' wish to reuse the icon; the image loader caches either way.
     */
    @JvmStatic
    fun iconUri(type: String, value: String, cached: Boolean): Any? = when (type) {
        "base64" -> "data:image/png;base64,$value"
        "pms" -> try {
            AppContextHolder2.getAppContext().packageManager.getApplicationIcon(value)
        } catch (e: PackageManager.NameNotFoundException) {
            LogUtils.i(TAG, "iconUri: $value not installed")
            null
        }
        else -> null
    }

    /** Whether a body of this type is text that can be logged: a "text" type or a "json" subtype (MockLogInterceptor). */
    @JvmStatic
    fun isTextualMediaType(mediaType: MediaType?): Boolean =
        mediaType != null && (mediaType.type == "text" || mediaType.subtype == "json")

    /**
     * Builds the home page wallpaper for [key] (WallpaperHelper's refresh, kind 4 of SwitchLambda):
     * the system wallpaper as the background, and the same image for the keyboard area. Its hash is
     * kept under [key] in "wallpaper_sp" (as FeedPredicate kind 0 keeps it), which WallpaperCacheTask
     * compares with the current wallpaper. Null when the wallpaper can't be read; the caller then
     * reports the failure and keeps the current one.
     */
    @JvmStatic
    fun createWallpaper(context: Context, key: String, isDarkMode: Boolean, source: WallpaperSource): Pair<Bitmap?, Bitmap?>? {
        val bitmap = try {
            FrameworkUtils.getBitmap(WallpaperManager.getInstance(context))
        } catch (e: Exception) {
            LogUtils.e(TAG, e)
            null
        } ?: return null
        val hash = BitmapUtils.getBitmapSha256(bitmap)
        SpUtils.putString(context, "wallpaper_sp", key, hash)
        LogUtils.i(TAG, "createWallpaper $key $source dark:$isDarkMode $hash")
        return Pair(bitmap, bitmap)
    }
}
