/*
 * Resolves a colour resource to a colour int through androidx; the Context form uses the context's
 * theme, and resolve and resolveColor both forward to that form.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/** A colour resource's value for the context's theme (day/night). */
object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)

    /**
     * Takes the theme explicitly; a null theme resolves the colour without theme attributes.
     */
    @JvmStatic
    fun getColor(resources: Resources, resId: Int, theme: Resources.Theme?): Int = ResourcesCompat.getColor(resources, resId, theme)

    @JvmStatic
    fun resolve(context: Context, resId: Int): Int = getColor(context, resId)

    @JvmStatic
    fun resolveColor(context: Context, resId: Int): Int = getColor(context, resId)
}
