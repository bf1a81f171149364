package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation

/**
 * Loads an image (a Uri, a url string, a Drawable, a resource id ...) into the view through Glide;
 * the placeholder, when given, shows while loading, the error image (the placeholder unless given)
 * on failure, and the transformations, when given, are applied to the loaded bitmap.
 */
fun ImageView.loadImage(
    url: Any?,
    placeholder: Int = 0,
    errorHolder: Int = placeholder,
    transformations: Array<out Transformation<Bitmap>>? = null,
) {
    var request = Glide.with(this).load(url)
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
