package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * The device's advertising ids as the request headers and reports read them: the device's own id
 * (OAID; OdManager's primary refresh) and the Google advertising id (its secondary refresh). Each is
 * kept by its own OdManager, refreshed once when first read; until then (or when the id service gives
 * none) the id is empty and tracking counts as limited.
 */
object AwarenessInstallChecker {
    private val oaidManager: OdManager by lazy { OdManager().also { it.refresh(1) } }
    private val gaidManager: OdManager by lazy { OdManager().also { it.refresh(2) } }

    @JvmStatic
    fun getOaidInfo(): IdInfo = oaidManager.getState().idInfo

    @JvmStatic
    fun getGaidInfo(): IdInfo = gaidManager.getState().idInfo

    /**
     * Loads the image at [url] into [imageView] (the result feed rows' cover and brand icon), cropped
     * to a circle when [isCircle]. The rows round the cover's corners through its outline
     * (DrawableUtils.applyCornerRadius), so [roundRadius] (their corner code) changes nothing here;
     * without a placeholder image in the app, [showPlaceholder] and [preLoad] change nothing either.
     */
    @JvmStatic
    @JvmOverloads
    fun setImageBackground(
        imageView: ImageView,
        url: String?,
        isCircle: Boolean = false,
        showPlaceholder: Boolean = true,
        preLoad: Boolean = false,
        roundRadius: Int = 0,
    ) {
        val request = Glide.with(imageView).load(url)
        (if (isCircle) request.circleCrop() else request).into(imageView)
    }

    /**
     * Loads [url] into [imageView] (the home feed covers, the guide pages), showing [placeholder] (a
     * Drawable) while it loads; [onLoaded] (a one-argument function) hears the url once the image is
     * in. Used by its callers (HomeFeedItemHolder, GuideImageAdapter), which pass the other
     * arguments in the decompiled default-call form; they change nothing here.
     */
    @JvmStatic
    fun loadImage(
        imageView: ImageView?,
        url: String?,
        placeholder: Any?,
        error: Any?,
        transform: Any?,
        fade: Boolean?,
        listener: Any?,
        onLoaded: Any?,
        dimension: Int,
        mask: Int,
    ) {
        if (imageView == null) return
        var request = Glide.with(imageView).load(url)
        if (placeholder is Drawable) request = request.placeholder(placeholder)
        @Suppress("UNCHECKED_CAST")
        val callback = onLoaded as? Function1<Any?, Any?>
        if (callback != null) {
            request = request.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    callback.invoke(url)
                    return false
                }
            })
        }
        request.into(imageView)
    }
}
