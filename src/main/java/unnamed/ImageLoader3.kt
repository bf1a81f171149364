package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.content.ComponentCallbacks
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import java.io.File
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The app's image loader: loads a URL, file, Uri, bitmap or resource id into an
 * ImageView with Glide, with placeholder and error art, the callers' transforms and corner effects, and the
 * listener's callbacks. Java callers pass every argument and the Kotlin default mask (load$default form).
 */
object ImageLoader3 {

    // Callers also name the app's background and main-thread task helpers and a few small helpers under
    // this class; they are here with the loader.
    private val background = Executors.newScheduledThreadPool(2)
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs [task] off the main thread. */
    @JvmStatic
    fun runAsync(context: Context?, task: () -> Any?) {
        background.execute { task() }
    }

    @JvmStatic
    fun runTask(context: Context?, task: () -> Any?) = runAsync(context, task)

    /**
     * The customer-service app key that CustomerServiceHelper reads out of the asset images it names. The
     * key is hidden in those files and no decoder is written, so it stays empty (as BaseSwitchManager's
     * secretKey); the support SDK then has no key.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun pickRandomImage(context: Context?, vararg assets: String): String = ""

    /**
     * Runs [task] in the background each time the app's locale changes (AppSuggestProvider clears
     * its cache of app names, which are per language, with it).
     */
    @JvmStatic
    fun registerCallback(context: Context?, task: () -> Any?) {
        val app = context?.applicationContext ?: return
        var locale = app.resources.configuration.locales[0]
        app.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                val now = newConfig.locales[0]
                if (now != locale) {
                    locale = now
                    runAsync(app, task)
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onLowMemory() {
            }
        })
    }

    @JvmStatic
    fun submit(context: Context?, task: () -> Any?) = runAsync(context, task)

    /** Runs [task] off the main thread after [delayMillis]. */
    @JvmStatic
    fun runDelayed(context: Context?, task: () -> Any?, delayMillis: Long) {
        background.schedule({ task() }, delayMillis, TimeUnit.MILLISECONDS)
    }

    /** Runs [task] on the main thread. */
    @JvmStatic
    fun postOnMain(context: Context?, task: () -> Any?) {
        mainHandler.post { task() }
    }

    @JvmStatic
    fun postOnMainThread(context: Context?, task: () -> Any?) = postOnMain(context, task)

    /** One step of a generated hashCode: adds [value]'s hash and shifts for the next field. */
    @JvmStatic
    fun combineHash(hash: Int, value: Any?): Int = (hash + (value?.hashCode() ?: 0)) * 31

    /** A type as Java source writes it; arrays of classes end in []. */
    @JvmStatic
    fun typeToString(type: Type): String = when {
        type is Class<*> && type.isArray -> typeToString(type.componentType) + "[]"
        type is Class<*> -> type.name
        type is GenericArrayType -> typeToString(type.genericComponentType) + "[]"
        else -> type.toString()
    }

    /** Message for a position index outside 0..size. */
    @JvmStatic
    fun indexMessage(index: Int, size: Int, desc: String): String =
        if (index < 0) "$desc ($index) must not be negative" else "$desc ($index) must not be greater than size ($size)"

    @JvmStatic
    fun listToString(list: Collection<*>?): String = list?.joinToString(",").orEmpty()

    @JvmStatic
    @JvmOverloads
    fun loadImage(
        imageView: ImageView?,
        source: Any?,
        sizeMode: Int = 0,
        placeholderId: Int = 0,
        placeholderDrawable: Drawable? = null,
        errorId: Int = 0,
        errorDrawable: Drawable? = null,
        overrideSize: Int = 0,
        applyImageRadius: Boolean = false,
        policy: Any? = null,
        size: Any? = null,
        transformers: Array<out Any?> = emptyArray(),
        effects: Array<out Any?>? = null,
        slot: Any? = null,
        onDownloadSuccess: Any? = null,
        mask: Int = 0,
        needCdnBitmapRadius: Boolean = false
    ) {
        if (imageView == null) return
        var request: RequestBuilder<Drawable> = when (source) {
            is Int -> Glide.with(imageView).load(source)
            is Bitmap -> Glide.with(imageView).load(source)
            is Uri -> Glide.with(imageView).load(source)
            is File -> Glide.with(imageView).load(source)
            is Drawable -> Glide.with(imageView).load(source)
            else -> Glide.with(imageView).load(source)
        }
        request = when {
            placeholderDrawable != null -> request.placeholder(placeholderDrawable)
            placeholderId != 0 -> request.placeholder(placeholderId)
            else -> request
        }
        request = when {
            errorDrawable != null -> request.error(errorDrawable)
            errorId != 0 -> request.error(errorId)
            else -> request
        }
        if (overrideSize > 0) request = request.override(overrideSize)
        if (size is ImageSize && size.width > 0 && size.height > 0) request = request.override(size.width, size.height)
        val steps = ArrayList<Transformation<Bitmap>>()
        for (item in transformers) toGlide(item, imageView)?.let { steps.addAll(it) }
        effects?.forEach { item -> toGlide(item, imageView)?.let { steps.addAll(it) } }
        if (steps.isEmpty() && (applyImageRadius || needCdnBitmapRadius)) {
            steps.add(CenterCrop())
            steps.add(RoundedCorners(imageView.resources.getDimensionPixelSize(com.hihonor.search.R.dimen.ui_8_dip)))
        }
        if (steps.isNotEmpty()) request = request.transform(*steps.toTypedArray())
        val pair = CallbackPair()
        @Suppress("UNCHECKED_CAST")
        (onDownloadSuccess as? Function1<Any?, Any?>)?.invoke(pair)
        if (pair.first != null || pair.second != null) {
            request = request.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    pair.first?.invoke(e ?: Exception("image load failed: $model"))
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    pair.second?.invoke(resource)
                    return false
                }
            })
        }
        request.into(imageView)
    }

    /** The loader's long form under the names its callers use. */
    @JvmStatic
    fun load(imageView: ImageView?, source: Any?, sizeMode: Int, placeholderId: Int, placeholderDrawable: Drawable?, errorId: Int,
             errorDrawable: Drawable?, overrideSize: Int, applyImageRadius: Boolean, policy: Any?, size: Any?,
             transformers: Array<out Any?>, effects: Array<out Any?>?, slot: Any?, listener: Any?, mask: Int) =
        loadImage(imageView, source, sizeMode, placeholderId, placeholderDrawable, errorId, errorDrawable, overrideSize,
            applyImageRadius, policy, size, transformers, effects, slot, listener, mask)

    @JvmStatic
    @JvmName("load\$default")
    fun loadDefault(imageView: ImageView?, source: Any?, sizeMode: Int, placeholderId: Int, placeholderDrawable: Drawable?, errorId: Int,
                    errorDrawable: Drawable?, overrideSize: Int, applyImageRadius: Boolean, policy: Any?, size: Any?,
                    transformers: Array<out Any?>, effects: Array<out Any?>?, slot: Any?, listener: Any?, mask: Int) =
        loadImage(imageView, source, sizeMode, placeholderId, placeholderDrawable, errorId, errorDrawable, overrideSize,
            applyImageRadius, policy, size, transformers, effects, slot, listener, mask)

    @JvmStatic
    fun loadInto(imageView: ImageView?, source: Any?, sizeMode: Int, placeholderId: Int, placeholderDrawable: Drawable?, errorId: Int,
                 errorDrawable: Drawable?, overrideSize: Int, applyImageRadius: Boolean, policy: Any?, size: Any?,
                 transformers: Array<out Any?>, effects: Array<out Any?>?, slot: Any?, listener: Any?, mask: Int) =
        loadImage(imageView, source, sizeMode, placeholderId, placeholderDrawable, errorId, errorDrawable, overrideSize,
            applyImageRadius, policy, size, transformers, effects, slot, listener, mask)

    /**
     * Cover form: centre-crops when [center] is set, rounds by [roundingRadius] when it is positive, and tells
     * [callback] whether the load succeeded.
     */
    fun loadImage(imageView: ImageView?, url: String?, center: Boolean, roundingRadius: Int = -1, callback: ((Boolean) -> Unit)? = null) {
        val steps = ArrayList<Transformation<Bitmap>>()
        if (center) steps.add(CenterCrop())
        if (roundingRadius > 0) steps.add(RoundedCorners(roundingRadius))
        loadImage(imageView, url, transformers = steps.toTypedArray(), onDownloadSuccess = { pair: CallbackPair ->
            pair.first = { _: Exception -> callback?.invoke(false) }
            pair.second = { _: Drawable -> callback?.invoke(true) }
        })
    }

    /** Short form: source and the listener that fills a [CallbackPair]. */
    @JvmStatic
    fun loadImage(imageView: ImageView?, source: Any?, listener: Any?) = loadImage(imageView, source, onDownloadSuccess = listener)

    @JvmStatic
    fun loadUrl(imageView: ImageView?, source: Any?, listener: Any?) = loadImage(imageView, source, onDownloadSuccess = listener)

    /** An app icon: [options] fills the load's EffectParams (scale, placeholder, error, animation), as AppCardAdapter's do. */
    @JvmStatic
    fun loadIcon(imageView: ImageView?, source: Any?, options: Any?) {
        if (imageView == null) return
        val params = EffectParams()
        params.imageView = imageView
        params.context = imageView.context
        params.url = source
        @Suppress("UNCHECKED_CAST")
        (options as Function1<Any?, Any?>).invoke(params)
        ImageUtils2.buildGlideRequest(params, true)?.into(imageView)
    }

    /**
     * Loads a feed cover: the cover URL first, then each backup URL in turn when a load fails. The callback
     * hears the URL that loaded, or a blank one when none did.
     */
    @JvmStatic
    fun loadCovers(imageView: ImageView?, businessId: String?, coverUrl: String?, backupUrls: List<String>?, callback: Any?) {
        val urls = ArrayList<String>()
        if (!coverUrl.isNullOrEmpty()) urls.add(coverUrl)
        backupUrls?.filterTo(urls) { it.isNotEmpty() }
        loadCoverAt(imageView, urls, 0, callback)
    }

    private fun loadCoverAt(imageView: ImageView?, urls: List<String>, index: Int, callback: Any?) {
        @Suppress("UNCHECKED_CAST")
        val loaded = callback as? Function1<Any?, Any?>
        if (index >= urls.size) {
            loaded?.invoke("")
            return
        }
        loadImage(imageView, urls[index], onDownloadSuccess = { pair: CallbackPair ->
            // the next URL loads once this request's callbacks are done (Glide starts no load inside them)
            pair.first = { _: Exception -> imageView?.post { loadCoverAt(imageView, urls, index + 1, callback) } }
            pair.second = { _: Drawable -> loaded?.invoke(urls[index]) }
        })
    }

    /** Maps the callers' transforms and corner effects onto Glide transformations. */
    private fun toGlide(item: Any?, view: ImageView): List<Transformation<Bitmap>>? {
        if (item == null) return null
        @Suppress("UNCHECKED_CAST")
        if (item is Transformation<*>) return listOf(item as Transformation<Bitmap>)
        if (item is ImageEffect) {
            // An effect adds its scaling steps to the list and returns its own step, which runs last.
            val params = EffectParams()
            params.imageView = view
            params.context = view.context
            val steps = ArrayList<Transformation<Bitmap>>()
            val result = item.createResult(params, steps)
            return if (result != null) steps + result else steps
        }
        for (name in arrayOf("roundRadius", "radius", "cornerRadius")) {
            val field = item.javaClass.fields.firstOrNull { it.name == name } ?: continue
            val radius = (field.get(item) as? Number)?.toInt() ?: continue
            val crop = view.scaleType == ImageView.ScaleType.CENTER_CROP || view.scaleType == ImageView.ScaleType.FIT_CENTER ||
                view.scaleType == ImageView.ScaleType.CENTER
            return if (crop) listOf(CenterCrop(), RoundedCorners(maxOf(radius, 1))) else listOf(RoundedCorners(maxOf(radius, 1)))
        }
        return null
    }

    /**
     * Whether the brain clients (BrainAgentClient, BrainClient) skip their package whitelist: when
     * this app is a system app (FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP), the trust the listed system
     * callers have, and the test AwarenessClient makes of its caller.
     */
    @JvmStatic
    fun isWhitelistBypass(): Boolean =
        AppContextHolder2.getAppContext().applicationInfo.flags and
            (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0

    /**
     * The animation parameters of the app's xml resource [xmlName] (res/xml), for XmlParameterResolver:
     * each leaf element's "value" under its "name" and the "name"s of its two enclosing elements, keyed
     * as (xmlName, "0", scene, item, parameter); for example
     * `<scene name="capsule"><item name="appear"><param name="duration" value="300"/></item></scene>`
     * gives (xmlName, "0", "capsule", "appear", "duration") -> "300". Null when the app has no such
     * resource or it holds no parameter.
     */
    @JvmStatic
    fun parseXml(context: Context, xmlName: String): HashMap<FiveStringKey, String>? {
        val resId = context.resources.getIdentifier(xmlName, "xml", context.packageName)
        if (resId == 0) return null
        val result = HashMap<FiveStringKey, String>()
        val names = ArrayList<String?>()
        context.resources.getXml(resId).use { parser ->
            var event = parser.eventType
            while (event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
                when (event) {
                    org.xmlpull.v1.XmlPullParser.START_TAG -> {
                        names.add(parser.getAttributeValue(null, "name"))
                        val value = parser.getAttributeValue(null, "value")
                        val path = names.filterNotNull()
                        if (value != null && path.size >= 3) {
                            val key = FiveStringKey()
                            key.first = xmlName
                            key.second = "0"
                            key.third = path[path.size - 3]
                            key.fourth = path[path.size - 2]
                            key.fifth = path[path.size - 1]
                            result[key] = value
                        }
                    }
                    org.xmlpull.v1.XmlPullParser.END_TAG -> names.removeAt(names.size - 1)
                }
                event = parser.next()
            }
        }
        return result.ifEmpty { null }
    }
}
