package unnamed

import androidx.lifecycle.Observer
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.ResultFeedsFragment

/**
 * The result feed page's observers of the home view model (ResultFeedsFragment): kind 0 takes its
 * configuration changes (configState), kind 1 the home list's width (loadingState), which the feed
 * cards size their covers from. Either way the shown cards are bound again, as the other lists
 * that observe configState do.
 */
class ResultFeedsObserver(
    private val fragment: ResultFeedsFragment,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.getFeedsAdapter().notifyDataSetChanged()
            else -> fragment.getFeedsAdapter().notifyDataSetChanged()
        }
    }
}
