package unnamed

import android.view.View
import android.widget.LinearLayout

/**
 * Applies the start and end margins for the download-enabled style or the plain style.
 */
private class MarginStyleUpdater(
    private val self: ContentCardViewThree
) : Function5<View, Int, Int, Int, Int, Unit> {
    override fun invoke(
        view: View, enableMargin: Int,
        enableMarginEnd: Int,
        disableMarginStart: Int,
        disableMarginEnd: Int,
    ) {
        (view.layoutParams as LinearLayout.LayoutParams).apply {
            // Download enabled uses the enabled margins, otherwise the disabled ones; the params must
            // be LinearLayout params.
            if (self.isDownload) {
                marginStart = enableMargin
                marginEnd = enableMarginEnd
            } else {
                marginStart = disableMarginStart
                marginEnd = disableMarginEnd
            }
        }.also {
            // Reassigning the params makes the view apply the new margins.
            view.layoutParams = it
        }
    }
}
