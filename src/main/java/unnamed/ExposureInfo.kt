package unnamed

import android.graphics.Rect
import android.view.View

/**
 * A card list's exposure state as HomeFeedsViewModel.exposure carries it: the list's item
 * container, the rect the observer fills with its on-screen part, and whether exposure is tracked
 * at all (the web result only reports while it is).
 */
data class ExposureInfo(
    val itemContainer: View?,
    val rect: Rect?,
    val isEnable: Boolean,
)
