package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Small helpers of the download pages: a file's full path from its folder and name, the
 * application context, and a drawable by resource id.
 */

/** The folder and the name joined by one separator; an empty name gives the folder itself. */
fun joinPath(dir: String, name: String): String =
    if (name.isEmpty() || dir.isEmpty() || dir.endsWith("/")) dir + name else "$dir/$name"

@JvmName("joinPathTo")
fun String.joinPath(name: String): String = joinPath(this, name)

val appContext: Context
    get() = AppContextHolder2.getAppContext()

fun loadDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
