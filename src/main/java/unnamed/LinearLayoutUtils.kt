package unnamed

import android.content.res.Configuration
import android.view.View

/** Layout helpers of the card items, and whether the app shows in dark mode. */
object LinearLayoutUtils {
    /** Lays the item out again, so it follows the sizes its children took when bound. */
    @JvmStatic
    fun updateItemLayout(itemView: View?) {
        itemView?.requestLayout()
    }

    /** True when the app's configuration is in night mode. */
    @JvmStatic
    fun isDarkMode(): Boolean {
        val uiMode = AppContextHolder2.getAppContext().resources.configuration.uiMode
        return uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
