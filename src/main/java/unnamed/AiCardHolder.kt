package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The AI card that the local tab's answer card (LocalAiViewHolder on page H27, lite version)
 * reports its exposure under. On that page the local AI answer is started without an AI card row
 * (LocalTabIntentPresenter hands the query to the tracker directly), so the card is made here from
 * the query, scene and request the page's tracker answers, in the form LocalTabIntentPresenter
 * gives the general tab's card (order 0, no AI result, request "0" when none). Null before a query.
 */
class AiCardHolder(private val binding: GeneralTabLocalAisoBinding) {
    val card: AiSearchCard?
        get() {
            val owner = binding.root.context as? ViewModelStoreOwner ?: return null
            val tracker = ViewModelProvider(owner).get(GeneralTabViewModel::class.java).getTracker()
            val query = tracker.query ?: return null
            return AiSearchCard(query, 0, false, tracker.searchScene ?: "", "", tracker.requestId ?: "0", false, null, false)
        }
}
