package unnamed

import com.hihonor.search.base.data.ResponseTemplate

/**
 * Hands a server answer to one of two callbacks: a success (code "1", the code every request's
 * tracking counts as success) with data gives the data to [onFeedUpdated]; anything else, a
 * missing answer included, gives [onComplete] the answer's message (or its code).
 * Callers: HomeFeedsCloudCtrl's feed page load, NegFeedbackManager's submission.
 */
fun <T> ResponseTemplate<T>?.handleTemplate(onFeedUpdated: (T) -> Unit, onComplete: (String) -> Unit) {
    val data = this?.data
    if (this?.code == "1" && data != null) {
        onFeedUpdated(data)
    } else {
        onComplete(this?.cnMessage ?: this?.code ?: "no response")
    }
}
