package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * The placeholder that loadImageUrl shows while an image loads and when it fails (ThirdAppAdapter
 * passes its rounded placeholder drawable and 0 for [flags], which nothing reads yet).
 */
class PlaceholderTransform(val placeholder: Drawable, val flags: Int)

/** Loads [url] into the view through Glide with [placeholder]'s drawable as placeholder and error image. */
fun ImageView.loadImageUrl(url: Any?, placeholder: PlaceholderTransform) {
    Glide.with(this).load(url).placeholder(placeholder.placeholder).error(placeholder.placeholder).into(this)
}
