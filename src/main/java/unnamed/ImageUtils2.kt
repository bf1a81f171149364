/*
 * Static helpers built around a Glide image pipeline, with bitmap, hex, Room/SQLite, dialog,
 * toolbar and notification-tracking utilities beside it. The image path runs from loadBitmapSync
 * into buildGlideRequest, which gets a RequestManager from getGlideRequestManager and layers
 * scaling, cache, placeholder, format and listener options on it. trackNotificationEvent uses
 * getNotificationContent to pick the title it reports. getTracker shares the lateinit iTracker
 * across calls, so a call with 1 has to come before any unmatched id, or reading iTracker throws.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.common.collect.ImmutableList
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.hihonor.search.business.notification.NotificationMessageInfo
import com.hihonor.search.utils.LogUtils
import java.io.File
import java.net.URL
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.jvm.functions.Function1
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.RoomSQLiteQuery

/**
 * Subclasses must implement the suspending handleEvent; onInit is a no-op unless overridden and
 * receives the Glide instance and its Registry.
 */
abstract class ImageUtils2 () {
    open fun onInit(context: Context, glide: Glide, ad: Registry) :Unit = Unit
    abstract suspend fun handleEvent(eventId: Int, payload: Any?) : Any?
    companion object {
        // Volatile makes a write from one thread visible to readers on others; the value starts
        // null, so readers must handle null.
        @Volatile
        @JvmField
        var sharedSettings: MultiTypeHolder? = null
        const val TAG: String = "dya"
        // Submits a request that needs no ImageView (withTarget false) at original size, and
        // returns null whenever buildGlideRequest does; the blocking get on the returned future
        // belongs off the main thread.
        @JvmStatic
        fun loadBitmapSync(params: EffectParams): FutureTarget<Drawable>? {
            val request = buildGlideRequest(params, false)
            return request?.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }
        // No cancellation signal is passed, and the caller owns the returned cursor and must close
        // it.
        fun runQuery(db : RoomDatabase, sqLiteQuery: RoomSQLiteQuery  ) : Cursor {
            return db.query(sqLiteQuery, null)
        }
        // BadTokenException is thrown when the dialog's window token is no longer valid, for
        // example after its activity has gone, so it is logged rather than crashing; null or
        // already showing dialogs are skipped.
        fun showDialogSafely(dialog: AlertDialog?) {
            try {
                if (dialog != null && !dialog.isShowing) {
                    dialog.show()
                }
            } catch (e: WindowManager.BadTokenException) {
                LogUtils.e(TAG, e)
            }
        }

        @JvmField val imageDestinationKey: io.noties.markwon.Prop<String> = io.noties.markwon.Prop.of("image-destination")
        @JvmStatic
        fun trackNotificationEvent(eventType: String?, message: NotificationMessageInfo?, jumpType: String) {
            val reporter = Tracking.tracker
            val map = linkedMapOf("event_type" to eventType)
            map["template_type"] = message?.pushType ?: ""
            map["title"] = getNotificationContent(message)
            map["batch_id"] = message?.batchId ?: ""
            map["jump_type"] = jumpType
            map["degradation"] = (message?.isDegradation).toString()
            reporter.onEvent("881301010047", map)
        }
        @JvmField val startLocKey: io.noties.markwon.Prop<Int> = io.noties.markwon.Prop.of("start-loc")
        @JvmField val titleKey: io.noties.markwon.Prop<String> = io.noties.markwon.Prop.of("title")
        @JvmField val isInListKey: io.noties.markwon.Prop<Boolean> = io.noties.markwon.Prop.of("is_in_list")
        @JvmField val isFirstLineKey: io.noties.markwon.Prop<Boolean> = io.noties.markwon.Prop.of("is_first_line")
        @JvmField val imgMarginLeftKey: io.noties.markwon.Prop<Int> = io.noties.markwon.Prop.of("img_margin_left")
        val lazyValue: SortComparator = SortComparator(3)
        // A BitmapDrawable whose bitmap already matches its intrinsic size returns that same
        // bitmap object, not a copy; a size mismatch makes a filtered scaled copy; any other
        // drawable is painted onto a new ARGB_8888 bitmap, for which both intrinsic dimensions
        // must be above zero or createBitmap throws.
        fun drawableToBitmap(drawable: Drawable): Bitmap {
            val w = drawable.intrinsicWidth
            val h = drawable.intrinsicHeight
            val config = Bitmap.Config.ARGB_8888
            val bitmap = when {
                (drawable is BitmapDrawable && drawable.bitmap == null) -> {
                    throw java.lang.IllegalArgumentException("bitmap is null")
                }

                (drawable is BitmapDrawable) -> {
                    if (w == drawable.bitmap.width && h == drawable.bitmap.height) {
                        drawable.bitmap
                    } else {
                        Bitmap.createScaledBitmap(drawable.bitmap, w, h, true)
                    }
                }

                else -> {
                    // The edges are saved as ints because bounds returns the drawable's own Rect,
                    // which setBounds overwrites in place, so keeping the Rect itself would not
                    // preserve the old values.
                    val bounds = drawable.bounds
                    val leftBackup = bounds.left
                    val topBackUp = bounds.top
                    val rightBackup = bounds.right
                    val bottomBackup = bounds.bottom


                    val bitmap = Bitmap.createBitmap(w, h, config)
                    val canvas = Canvas(bitmap) //建立对应bitmap的画布
                    drawable.setBounds(0, 0, w, h)
                    drawable.draw(canvas)

                    drawable.setBounds(
                        leftBackup,
                        topBackUp,
                        rightBackup,
                        bottomBackup
                    ) //画过就要重置回去
                    bitmap
                }
            }
            return bitmap
        }
        @JvmStatic
        fun toBundles(collection: Collection<BundleConvertible>) : ArrayList<Any> {
            val result = collection.map { it.toBundle() }
            return ArrayList<Any>(result)
        }
        // Null and "" are both skipped, so the key is left out of the URI instead of appearing
        // with a blank value.
        fun appendParamIfNotEmpty(builder: Uri.Builder, key: String, value: String?) {
            if (!value.isNullOrEmpty()) {
                builder.appendQueryParameter(key, value)
            }
        }
        // Digits of either case are accepted; "0aFF" gives 0x0A then 255, which toByte stores as
        // -1, and an empty string gives an empty array.
        fun hexToBytes(s: String): ByteArray {
            // Rejecting odd lengths here keeps s[i + 1] in range for every loop step.
            if (s.length % 2 != 0) {
                throw IllegalArgumentException("Expected a string of even length")
            }

            val len = s.length
            val out = ByteArray(len / 2)

            for (i in 0 until len step 2) {
                val h = Character.digit(s[i], 16)
                val l = Character.digit(s[i + 1], 16)
                if (h == -1 || l == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
                out[i / 2] = (h * 16 + l).toByte()
            }
            return out
        }

        // All trigger names are read and the cursor is closed before any DROP runs, so the schema
        // is not changed while sqlite_master is still being iterated.
        fun dropFtsTriggers(db: SupportSQLiteDatabase) {
            val triggers = buildList {
                db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")
                        .use { cursor ->
                            while (cursor.moveToNext()) {
                                add(cursor.getString(0))
                            }
                        }
            }
            for (triggerName in triggers) {
                // This prefix is the one Room gives the triggers that keep FTS tables in step with
                // their content tables; IF EXISTS makes a repeated run a no-op.
                if (
                        triggerName.startsWith("room_fts_content_sync_")
                ) {
                    db.execSQL("DROP TRIGGER IF EXISTS $triggerName")
                }
            }
        }
        @JvmStatic
        fun createBundleList(creator: BundleConvertibleCreator, list: ArrayList<*>) : ImmutableList<BundleConvertible> {
            val builder = ImmutableList.builder<BundleConvertible>()
            for (i in 0 until list.size) {
                val bundle = list[i] as Bundle
                builder.add(creator.fromBundle(bundle))
            }
            return builder.build()
        }
        // Only direct children of the toolbar are checked, not nested views; TextUtils.equals
        // compares text content and treats two nulls as equal.
        fun findTextViews(toolbar: Toolbar, sequence: CharSequence): ArrayList<View> {
            val result = ArrayList<View>()
            for (i in 0 until toolbar.childCount) {
                val child = toolbar.getChildAt(i)
                if (child is TextView) {
                    if (TextUtils.equals(child.text,  sequence)) {
                        result.add(child)
                    }
                }
            }
            return result
        }

        // The title is read from the sub-object that matches pushType, e.g. "bigPicMsg" reads
        // bigPicMsg.messageTitle.content; an unknown type or a null anywhere on that path gives
        // "".
        fun getNotificationContent(info: NotificationMessageInfo?): String {
            info ?: return ""
            return when (info.pushType) {
                "msg",
                "msgWithSubTitle",
                "msgWithColorTitle",
                -> info.message?.messageTitle?.content

                "bigPicMsg" -> info.bigPicMsg?.messageTitle?.content
                "rightSmallPicMsg" -> info.rightSmallPicMsg?.messageTitle?.content
                else -> null
            }
                    ?: ""
        }
        // Id 1 makes a new TrackerConfig(0) on every call and stores it in iTracker; any unmatched
        // id, such as 2, logs and returns the instance stored by the latest call with 1.
        fun getTracker( i: Int ) : Tracker {
            return when (i) {
                1 -> TrackerConfig(0).also {
                    iTracker = it
                }

                11 -> TrackerConfig(1)

                3 -> TrackerConfig(2)

                4 -> AgreeTrackerConfig()

                else -> {
                    LogUtils.e("SdkTrackerFactory", "none ha instance use $i")
                    iTracker
                }
            }
        }

        lateinit var iTracker: TrackerConfig


        fun getGlideRequestManager(context: Context): RequestManager?  {
            // Activity is itself a ContextWrapper, so this covers every wrapped context; a
            // finishing or destroyed host returns null before Glide.with, which rejects destroyed
            // activities. If no activity is found, loading goes ahead with the context.
            if (context is Activity || context is ContextWrapper) {
                val activity = ContextUtils.findActivity(context)
                if (activity?.isFinishing == true || activity?.isDestroyed == true) {
                    return null
                }
            }
            return  try {
                    Glide.with(context)
                } catch (_ : Throwable) {
                    null
                }

        }
        // Returns null when there is no context, when withTarget is set without an ImageView, or
        // when no RequestManager is available; otherwise the option calls below are made on the
        // same builder, which is then returned.
        fun buildGlideRequest(params: EffectParams, withTarget: Boolean) : RequestBuilder<Drawable>? {
            val context = params.context ?: params.imageView?.context
            if (context == null || (withTarget && params.imageView == null)) {
                LogUtils.e(
                        "GlideImageLoader",
                        "${context == null}, ${params.imageView == null}"
                )
                return null
            }
            val requestManager = getGlideRequestManager(context) ?: return null
            // Each branch selects the matching typed load overload; any other type, including
            // null, uses the generic one.
            val request =
                    when (val model = params.url) {
                        is String -> requestManager.load(model)
                        is Bitmap -> requestManager.load(model)
                        is Drawable -> requestManager.load(model)
                        is Uri -> requestManager.load(model)
                        is URL -> requestManager.load(model)
                        is File -> requestManager.load(model)
                        is Int -> requestManager.load(model)
                        is ByteArray -> requestManager.load(model)
                        else -> requestManager.load(model)
                    }
            // Other load styles keep Glide's default scaling.
            if (params.loadStyle == ScaleMode.CROP) {
                request.centerCrop()
            }
            // The flag is inverted: useCache true keeps the memory cache in use.
            request.skipMemoryCache(!params.useCache)
            // Placeholder, error and fallback are each a Drawable or a resource id.
            when (val placeholder = params.placeholder) {
                is Drawable -> request.placeholder(placeholder)
                is Int -> if (placeholder != 0) request.placeholder(placeholder)
                else -> {}
            }
            when (val error = params.error) {
                is Drawable -> request.error(error)
                is Int -> if (error != 0) request.error(error)
                else -> {}
            }
            when (val fallback = params.fallback) {
                is Drawable -> request.fallback(fallback)
                is Int -> if (fallback != 0) request.fallback(fallback)
                else -> {}
            }

            if (!params.animate) {
                request.dontAnimate()
            }
            // Only a String ending in ".gif" decodes as ARGB_8888; "a.gif?x=1" or a Uri to a gif
            // falls to RGB_565, which has no alpha channel and uses half the memory per pixel.
            request.format(
                    if ((params.url as? String)?.endsWith(".gif") == true)
                            DecodeFormat.PREFER_ARGB_8888
                    else DecodeFormat.PREFER_RGB_565
            )
            // The listener is attached only when callbackPair is set.
            if (params.callbackPair != null) {
                // ImageRequestListener implements the raw RequestListener; its loads are Drawables.
                @Suppress("UNCHECKED_CAST")
                request.listener(ImageRequestListener(params) as RequestListener<Drawable>)
            }
            return request
        }
    }
}
