package unnamed

import android.view.View
import android.view.ViewGroup
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.UniversalDownloadCardView

/**
 * The web page's download card close tap (bindAppInfo sets it on the card's close button with
 * action 21): the card leaves the page's container and releases its scope and lifecycle observer.
 */
class ViewActionListener(
    private val cardView: UniversalDownloadCardView,
    @Suppress("unused") private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        (cardView.parent as? ViewGroup)?.removeView(cardView)
        cardView.release(null)
    }
}
