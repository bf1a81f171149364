package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.hihonor.search.feature.mainpage.presentation.view.WaterMarkView

/**
 * The home feed holder's cover helpers (HomeFeedItemHolder). A cover and its
 * corner frame are recycled before a new load: the image is cleared and the view stays hidden until
 * CoverLoadCallback shows it for a loaded url; hidden, it keeps its place in the layout, so a cover in a
 * hidden frame still gets the size its load waits for.
 */
fun recycleView(view: View) {
    if (view is ImageView) {
        Glide.with(view).clear(view)
    }
    view.visibility = View.INVISIBLE
}

/**
 * Adds the watermark over a cover whose feed is not formal (isFormal 0, as the content cards read
 * it; null adds none), [height] high, square when [square], in the cover's frame. A watermark left
 * from the recycled view's last item is taken off first.
 */
fun bindFormalFlag(cover: ImageView, isFormal: Int?, height: Int, square: Boolean) {
    val parent = cover.parent as? FrameLayout ?: return
    for (i in parent.childCount - 1 downTo 0) {
        if (parent.getChildAt(i) is WaterMarkView) parent.removeViewAt(i)
    }
    if (isFormal == null || isFormal != 0) return
    val waterMark = WaterMarkView(cover.context, null, 0)
    waterMark.layoutParams.height = height
    if (square) waterMark.layoutParams.width = height
    parent.addView(waterMark)
}
