package unnamed

import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import com.hihonor.search.feature.mainpage.presentation.page.web.SimpleWebViewStatus
import com.hihonor.search.feature.mainpage.presentation.page.web.WebViewStatus
import com.hihonor.search.feature.mainpage.presentation.page.web.Wh

/**
 * The web result's status for its exposure report: the view's size, the part of it on screen
 * (visibleRect) and that part less what covers it (coverRect, e.g. the keyboard).
 */
object WebStatusUtils {

    /** pageName: the page's status config name from the JS bridge, else the view's URL. */
    fun collectStatus(pageName: String?, view: View, visibleRect: Rect, coverRect: Rect?): SimpleWebViewStatus {
        val shown = Wh(visibleRect.width(), visibleRect.height())
        val covered = if (coverRect != null && Rect.intersects(visibleRect, coverRect)) {
            Rect(visibleRect).apply { intersect(coverRect) }.height()
        } else {
            0
        }
        val status = WebViewStatus(
            pageName ?: (view as? WebView)?.url.orEmpty(),
            view.isShown && !visibleRect.isEmpty,
            view.isAttachedToWindow,
            view.scrollY,
            Wh(view.width, view.height),
            shown,
            Wh(shown.width, (shown.height - covered).coerceAtLeast(0)),
        )
        return status.copySimple()
    }

    /** View pixels to the page's CSS pixels (divided by the device pixel ratio the page sent). */
    fun toPx(value: Int, dpr: Float?): Int {
        if (dpr == null || dpr <= 0f) {
            return value
        }
        return Math.round(value / dpr)
    }
}
