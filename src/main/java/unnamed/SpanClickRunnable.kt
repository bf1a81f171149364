package unnamed

import com.hihonor.search.feature.aiso.view.StreamTextView

/**
 * Posted by StreamTextView when an image list, video or rich media block appears in its text (once
 * per block and position): hands the block, with its kind ("IMAGE_LIST", "VIDEO", "RICH_MEDIA") and
 * its start in the text, to the view's block listener, which lays the block's own views out over it.
 */
class SpanClickRunnable(
    private val view: StreamTextView,
    private val kind: String,
    private val span: LayoutParamsBase,
) : Runnable {
    override fun run() {
        view.onBaiduComponentDetectedListener?.invoke(SpanElement(span.start, kind, span))
    }
}
