package unnamed

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeFeedBack
import com.hihonor.search.utils.LogUtils

/**
 * A feed card's negative-feedback menu (FeedClickHandler's long-press menu on the home feed,
 * NegativeFeedbackHelper's on the result feed): a popup at the card's feedback icon listing the
 * reasons NegFeedbackManager gives for the feed. Choosing one records it for the feed's page (the
 * next loads leave the feed out), hands the feed to the owner's [onNegativeClickedListener] and
 * closes the menu; a page event closes an open menu.
 */
class NegFeedbackManager2(@JvmField val context: Context) {
    /** The feed the menu was opened for. */
    @JvmField
    var item: Any? = null

    @JvmField
    var position: Int = 0

    /** The owner's reaction to a chosen reason (the home feed list drops the card). */
    @JvmField
    var onNegativeClickedListener: ((Any?) -> Unit)? = null

    @JvmField
    var popupWindow: PopupWindow? = null

    /** The default reason's text ("not interested"). */
    fun getDefaultDesc(): String = FeedNegWordsSupplier(this, 0).invoke() as String

    fun show(parent: ViewGroup?, feed: Any?, position: Int, anchor: View?) {
        dismiss(PageEvent.DISMISSED)
        val reasons = NegFeedbackManager.getNegFeedbacks(feed)
        // The result feed's long press gives no anchor: the menu then drops from the card itself.
        val target = anchor ?: parent
        if (reasons.isEmpty() || target == null) return
        item = feed
        this.position = position
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics
        ).toInt()
        for (reason in reasons) {
            list.addView(TextView(context).apply {
                text = reason.wordDesc ?: getDefaultDesc()
                setTextColor(Color.BLACK)
                setPadding(padding, padding, padding, padding)
                setOnClickListener { onFeedbackSelected(reason) }
            })
        }
        popupWindow = PopupWindow(
            list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        ).apply {
            setOnDismissListener(DismissDispatcher(this@NegFeedbackManager2, 1))
            showAsDropDown(target)
        }
        LogUtils.i(TAG, "show ${reasons.size} reasons at $position")
    }

    fun onFeedbackSelected(feedback: NegativeFeedBack) {
        val feed = item
        val sceneCode = if (feed is HomeFeed) "activePageFeeds" else "resultPageFeeds"
        val feedId = (feed as? HomeFeed)?.businessId
        LogUtils.i(TAG, "onFeedbackSelected ${feedback.wordCode} $sceneCode")
        if (feedId != null) {
            NegFeedbackManager.addFeedbackRecord(sceneCode, feedId)
        }
        onNegativeClickedListener?.invoke(feed)
        dismiss(PageEvent.DISMISSED)
    }

    /** A page event: anything but a resume closes an open menu. */
    fun dispatch(event: PageEvent) {
        if (event != PageEvent.RESUME) {
            dismiss(event)
        }
    }

    fun dismiss(event: PageEvent) {
        val popup = popupWindow ?: return
        popupWindow = null
        LogUtils.i(TAG, "dismiss $event")
        popup.dismiss()
    }

    private companion object {
        const val TAG = "NegFeedbackManager"
    }
}
