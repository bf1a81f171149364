package unnamed

import android.view.View
import com.hihonor.search.widget.exposure.ICheckExposureByUser

/**
 * The parts of the app-suggestion floor that its expand click (FeedPredicate kind 13) reaches: the exposure checker
 * it re-checks after the floor's height changes, the floor's item view whose exposure data takes floor_status, and
 * the floor's card view model.
 */
class ExposureHost(
    val itemView: View,
    val exposureChecker: ICheckExposureByUser,
    val suggestViewModel: ExpandableCardViewModel
)
