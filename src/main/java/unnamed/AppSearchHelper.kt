package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.hihonor.search.utils.LogUtils
import okhttp3.MediaType

/**
 * Small helpers shared by the start path and the home page: the launch source of an intent,
 * the lifecycle log of the home page, and opening or closing the soft keyboard of an activity.
 */
object AppSearchHelper {
    private const val TAG = "AppSearchHelper"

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

    /** Whether a body of this type is text that can be logged: a "text" type or a "json" subtype (MockLogInterceptor). */
    @JvmStatic
    fun isTextualMediaType(mediaType: MediaType?): Boolean =
        mediaType != null && (mediaType.type == "text" || mediaType.subtype == "json")
}
