package unnamed

import android.graphics.Rect
import android.view.View
import com.hihonor.search.feature.mainpage.presentation.page.web.SimpleWebViewStatus
import com.hihonor.search.feature.mainpage.presentation.page.web.WebViewStatus

/**
 * The web result's status for its exposure reports: the view's size, the part of it on screen
 * (visibleRect) and that part less what covers it (coverRect, e.g. the keyboard or the header).
 */
object WebStatusUtils {

    /** Writes the view's geometry into [status] (the JS bridge's) and returns its flat copy. */
    @JvmStatic
    fun collectStatus(status: WebViewStatus, view: View, visibleRect: Rect, coverRect: Rect?): SimpleWebViewStatus {
        val covered = if (coverRect != null && Rect.intersects(visibleRect, coverRect)) {
            Rect(visibleRect).apply { intersect(coverRect) }.height()
        } else {
            0
        }
        status.isA = view.isAttachedToWindow
        status.isShow = view.isShown && !visibleRect.isEmpty
        status.offsetY = view.scrollY
        status.realWh.width = view.width
        status.realWh.height = view.height
        status.showWh.width = visibleRect.width()
        status.showWh.height = visibleRect.height()
        status.showWhWithSoftKeyboard.width = visibleRect.width()
        status.showWhWithSoftKeyboard.height = (visibleRect.height() - covered).coerceAtLeast(0)
        return status.copySimple()
    }

    /** View pixels to the page's CSS pixels (divided by the device pixel ratio the page gave). */
    @JvmStatic
    fun toPx(value: Int, dpr: Float?): Int {
        if (dpr == null || dpr <= 0f) {
            return value
        }
        return Math.round(value / dpr)
    }
}
