package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads an image (a Uri, a url string, a Drawable, a resource id ...) into the view through Glide;
 * the placeholder, when given, shows while loading, the error image (the placeholder unless given)
 * on failure, and the transformations, when given, are applied to the loaded bitmap. With
 * [highQuality] or an ARGB_8888 [bitmapConfig] the image decodes in full colour.
 */
fun ImageView.loadImage(
    url: Any?,
    placeholder: Int = 0,
    errorHolder: Int = placeholder,
    transformations: Array<out Transformation<Bitmap>>? = null,
    highQuality: Boolean = false,
    bitmapConfig: Bitmap.Config? = null,
) {
    var request = Glide.with(this).load(url)
    if (highQuality || bitmapConfig == Bitmap.Config.ARGB_8888) {
        request = request.format(DecodeFormat.PREFER_ARGB_8888)
    }
    if (placeholder != 0) {
        request = request.placeholder(placeholder)
    }
    if (errorHolder != 0) {
        request = request.error(errorHolder)
    }
    if (!transformations.isNullOrEmpty()) {
        request = request.transform(*transformations)
    }
    request.into(this)
}

/**
 * Loads [url] into the view through Glide; [defaultIconResId] (when it names a resource, i.e. is
 * above 0) shows while loading and when the load fails, and [callback] runs once the load ends,
 * loaded or failed.
 */
fun ImageView.loadImage(url: Any?, defaultIconResId: Int, callback: () -> Unit) {
    var request = Glide.with(this).load(url)
    if (defaultIconResId > 0) {
        request = request.placeholder(defaultIconResId).error(defaultIconResId)
    }
    request.listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            callback()
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            callback()
            return false
        }
    }).into(this)
}

/**
 * Loads a feed cover into the view: [url] first, then each of [backupUrls] in turn when a load
 * fails (ImageLoader3.loadCovers); [callback] hears the URL that loaded, or a blank one when none did.
 */
fun ImageView.loadCoverWithBackup(businessId: String?, url: String?, backupUrls: List<String?>?, callback: Any?) {
    ImageLoader3.loadCovers(this, businessId, url, backupUrls?.filterNotNull(), callback)
}

/** Shows [source] (an image url or schema) in the view; [defaultDrawable] shows while it loads and when it fails. */
fun ImageView.display(source: Any?, defaultDrawable: Drawable? = null) {
    ImageLoader3.loadImage(this, source, placeholderDrawable = defaultDrawable, errorDrawable = defaultDrawable)
}

/** Loads [url] into the view through Glide, [placeholder] showing while it loads and [error] when it fails. */
fun ImageView.loadImage(url: Any?, placeholder: Drawable?, error: Drawable?) {
    Glide.with(this).load(url).placeholder(placeholder).error(error).into(this)
}

/** Loads [url] into the view with the options [options] sets on an EffectParams (placeholder, error, fallback, animation). */
fun ImageView.loadBackground(url: Any?, options: Function1<Any?, Any?>) {
    ImageLoader3.loadIcon(this, url, options)
}
