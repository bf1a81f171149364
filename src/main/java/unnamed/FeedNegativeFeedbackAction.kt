/*
 * Submits a negative-feedback entry for a home feed and updates the UI from the result. On success
 * it clears the host's current video holder when the owner's holder shows the same feed, shows a
 * success toast and removes the feed through the adapter. On failure it shows a failure toast and
 * resumes the host for that same feed.
 */
package unnamed

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeFeedBack

class FeedNegativeFeedbackAction(
    val inputFeed: Any?,
    val feedback: NegativeFeedBack,
    val owner: FeedClickHandler,
    val pageSource: String,
) {
    suspend operator fun invoke() {

        // Input that is not a HomeFeed ends the call without submitting anything.
        val targetFeed = inputFeed as? HomeFeed ?: return
        val targetCard = feedback
        val targetOwner = owner
        val targetPageSource = pageSource
        val success = NegFeedbackManager.submitNegFeedback("activePageFeeds", targetFeed.cardSource, targetCard.wordCode, targetFeed.accessCode, targetFeed.businessId)
        // A null result counts as failure.
        if (success == true) {
            // Toasts and list changes are skipped when isPageSwitched is true for this owner, feed
            // and page source.
            if (!FeedClickHandler.isPageSwitched(targetOwner, targetFeed, targetPageSource)) {
                // Feeds are matched by businessId, not by object identity.
                if (targetOwner.holder?.feed?.businessId == targetFeed.businessId) {
                    targetOwner.host.currentVideoHolder = null
                }
                ToastUtils2.show(0, targetOwner.context.getString(R.string.feeds_negative_feedback_success_toast))
                val callback = targetOwner.tracker
                if (callback is HomeFeedsAdapter) {
                    callback.pendingExposureHolder = targetFeed
                    callback.removeFeed(targetFeed)
                }
            }
            return
        }

        if (!FeedClickHandler.isPageSwitched(targetOwner, targetFeed, targetPageSource)) {
            ToastUtils2.show(0, targetOwner.context.getString(R.string.feeds_negative_feedback_fail_toast))
            if (targetOwner.holder?.feed?.businessId == targetFeed.businessId) {
                targetOwner.host.onResume()
            }
        }
    }
}
