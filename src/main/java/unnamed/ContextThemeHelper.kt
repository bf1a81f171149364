package unnamed

import android.content.Context

/**
 * The context the AI result page inflates its views with. The page's own feature theme is not
 * among the resources, so the context's theme (the activity's) is used as it is.
 */
object ContextThemeHelper {
    @JvmStatic
    fun wrap(context: Context): Context = context
}
