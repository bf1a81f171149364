package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tencent.mmkv.MMKV

/**
 * The activity behind a context, JSON text of a value (the app's Moshi), main-thread posting, and
 * the AI shortcut flag, and image loading into a view through Glide.
 */
object ActivityUtils {
    /**
     * Stores whether the AI search shortcut stands on the desktop: key_ai_shortcut_added in the
     * "aiso" store that AppConfigSwitch.AI_SHORTCUT_CACHE reads (the AI home menu shows its red dot
     * while it is false).
     */
    @JvmStatic
    fun setAppFlag(context: Context, added: Boolean) {
        MMKV.mmkvWithID("aiso").encode("key_ai_shortcut_added", added)
    }

    /** The activity that context is or wraps, or null. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    @JvmStatic
    fun getActivity(context: Context?): Activity? = findActivity(context)

    /**
     * value as JSON through MoshiHolder's Moshi's Object adapter, which writes each value by its
     * runtime class and lists and maps element by element; "" when it can't be written.
     */
    @JvmStatic
    fun toJson(value: Any?): String {
        if (value == null) return ""
        return try {
            MoshiHolder.moshi.adapter(Any::class.java).toJson(value) ?: ""
        } catch (e: Throwable) {
            ""
        }
    }

    @JvmStatic
    fun stringify(value: Any?): String = toJson(value)

    @JvmStatic
    fun postToMainThread(context: Context, task: Runnable) {
        Handler(context.mainLooper).post(task)
    }

    /**
     * Loads source (a resource id, a path, a uri or a url) into imageView through Glide, with the
     * placeholder, the disk cache strategy and the transform steps given (each step's scaling first,
     * in array order).
     */
    @JvmStatic
    fun loadImage(
        imageView: ImageView?,
        source: Any?,
        placeholderDrawable: Drawable? = null,
        isLocalImage: Boolean = false,
        cacheStrategy: DiskCacheStrategy? = null,
        arrayOfTransforms: Array<out ImageTransform>? = null
    ) {
        if (imageView == null) return
        val model: Any? = if (isLocalImage && source is String) java.io.File(source) else source
        var request = Glide.with(imageView).load(model)
        if (placeholderDrawable != null) request = request.placeholder(placeholderDrawable)
        if (cacheStrategy != null) request = request.diskCacheStrategy(cacheStrategy)
        val steps = ArrayList<Transformation<Bitmap>>()
        arrayOfTransforms?.forEach { transform ->
            val params = EffectParams()
            params.imageView = imageView
            params.context = imageView.context
            val result = transform.createResult(params, steps)
            if (result != null) steps.add(result)
        }
        if (steps.isNotEmpty()) request = request.transform(*steps.toTypedArray())
        request.into(imageView)
    }
    /**
     * Reports that an AI search started (AisoResultViewModel.performSearch / preProcessQuery): the
     * question and where it was asked from, the search type (1 plain, 2 personal, 9 follow-up) and
     * the model. No event id for it is in the tree, so it goes out under its name.
     */
    @JvmStatic
    fun reportSearchStart(query: AiSoQueryWord, searchType: String, llmCode: String) {
        Tracking.tracker.report(
            "aiSearchStart", linkedMapOf(
                "query" to (query.queryWord ?: ""),
                "click_area" to (query.clickArea ?: ""),
                "search_type" to searchType,
                "llm_code" to llmCode,
                "web_req_id" to Tracking.tracker.webReqId,
            )
        )
    }

    /**
     * Reports that an AI search ended before its answer was complete (the end type the view model
     * gives: stopped, failed, lost the network ...), with how long it ran (from the elapsed-time
     * start; -1 when it never started), the newest question's title and subtitle, the first title,
     * the follow-up count and whether test mode was on. Sent under its name, as reportSearchStart.
     */
    @JvmStatic
    fun reportSearchEnd(endType: String, startTime: Long, startElapsed: Long, info: SearchTrackInfo, testMode: Boolean) {
        val cost = if (startElapsed >= 0) android.os.SystemClock.elapsedRealtime() - startElapsed else -1L
        Tracking.tracker.report(
            "aiSearchEnd", linkedMapOf(
                "end_type" to endType,
                "start_time" to startTime.toString(),
                "search_time" to cost.toString(),
                "title" to info.title,
                "subtitle" to (info.subtitle ?: ""),
                "first_title" to (info.firstTitle ?: ""),
                "then_ask_idx" to info.thenAskCount.toString(),
                "test_mode" to if (testMode) "1" else "0",
                "web_req_id" to Tracking.tracker.webReqId,
            )
        )
    }
}
