package unnamed

import android.view.View
import android.widget.ImageView

/**
 * How an image is labelled for screen readers in the scene it shows in (ThirdAppAdapter: the app
 * icons of the in-app search results, "IN_APP_SEARCH", each shown beside its own title).
 */
object ImageLabelUtils {
    /**
     * With [labeled] false the image carries no label of its own and screen readers skip it (the
     * title beside it is read); with true it is read as its own item.
     */
    fun setLabelStyle(view: ImageView, scene: String, labeled: Boolean) {
        view.importantForAccessibility = if (labeled) {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }
}
