package unnamed

import android.content.res.Resources

/**
 * Resource lookups through the application context, for code that has no context at hand:
 * colours, dimensions in pixels and strings.
 */
object ResourceUtils {
    private val resources: Resources
        get() = AppContextHolder2.getAppContext().resources

    @JvmStatic
    fun getColor(id: Int, theme: Resources.Theme?): Int = resources.getColor(id, theme)

    /** The dimension in whole pixels (rounded the way layouts size views). */
    @JvmStatic
    fun getDimension(id: Int): Int = resources.getDimensionPixelSize(id)

    /** The second argument only names the call for a null check and is not used. */
    @JvmStatic
    @JvmOverloads
    fun getString(id: Int, callName: String? = null): String = resources.getString(id)
}
