/*
 * Sends a user's negative feedback on a result-page feed card and reacts to the outcome.
 * invokeSuspend does nothing unless feedback is a ResultFeed.NegFeedback. It passes the card's
 * source, access code and business id, plus the chosen reason's word code, to NegFeedbackManager.
 * On success it adds the business id to the fragment's discard set. Toasts appear only while
 * isPageSwitch is false.
 */
package unnamed

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeFeedBack
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed

class NegativeFeedbackResultHandler(
    private val feedback: Any,
    private val negativeFeedBack: NegativeFeedBack, 
    private val presenter: NegativeFeedbackHelper,
    private val position: Int,
    private val routeStr: String
) {
    suspend fun invokeSuspend() {
        if (feedback !is ResultFeed.NegFeedback) {
            return
        }
        val result = NegFeedbackManager.submitNegFeedback(
            "resultPageFeeds",
            feedback.cardSource,
            negativeFeedBack.wordCode,
            feedback.accessCode,
            feedback.businessId
        )
        // A null or false result counts as failure.
        if (result == true) {
            if (!NegativeFeedbackHelper.isPageSwitch(presenter, position, routeStr)) {
                val string = presenter.context.getString(R.string.feeds_negative_feedback_success_toast)
                ToastUtils2.show(0, string)
                // Remember the card's id so the feed hides it
                with(presenter as ResultFeedsFragmentHost) {
                    fragment.tagViewModel.discardIdFlow.let { it.value = (it.value as Set<*>) + feedback.businessId }
                }
            }
        } else if (!NegativeFeedbackHelper.isPageSwitch(presenter, position, routeStr)) {
            val string2 = presenter.context.getString(R.string.feeds_negative_feedback_fail_toast)
            ToastUtils2.show(0, string2)
        }
    }
}
