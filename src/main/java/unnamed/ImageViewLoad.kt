package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads an image (a Uri, a url string, a Drawable, a resource id ...) into the view through Glide;
 * the placeholder, when given, shows while loading and on failure.
 */
fun ImageView.loadImage(url: Any?, placeholder: Int = 0) {
    var request = Glide.with(this).load(url)
    if (placeholder != 0) {
        request = request.placeholder(placeholder).error(placeholder)
    }
    request.into(this)
}
