@file:JvmName("ImageTint")

package unnamed

import android.content.res.ColorStateList
import android.widget.ImageView

/** Tints [imageView]'s image with the colour resource [colorResId] (AiSoHomeActivity's network notice in agent mode). */
fun setImageTint(imageView: ImageView?, colorResId: Int) {
    imageView ?: return
    imageView.imageTintList = ColorStateList.valueOf(imageView.context.getColor(colorResId))
}
