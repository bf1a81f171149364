@file:JvmName("LifecycleOwnerExt")

package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/** `context.findLifecycleOwner()` (LocalRecommendView, PhotosResultView): LifecycleUtils.findLifecycleOwner. */
fun Context?.findLifecycleOwner(): LifecycleOwner? = LifecycleUtils.findLifecycleOwner(this)
