package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * State of the similar-apps card's batch: invoked with false when the card is bound and with true
 * when its change button asks for the next batch (ClickHandler5 case 4). [requestCode] is the value
 * the adapter passes with the holder (25).
 */
class RecoStateCallback(
    private val holder: AppRecoViewHolder,
    val requestCode: Int
) : (Boolean) -> Unit {

    var nextBatchRequested = false
        private set

    override fun invoke(next: Boolean) {
        nextBatchRequested = next
        LogUtils.i("RecoStateCallback", "reco card at ${holder.bindingAdapterPosition} next batch: $next")
    }
}
