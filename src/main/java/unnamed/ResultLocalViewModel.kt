package unnamed

import androidx.fragment.app.Fragment
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultLocalFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The local-results page's holder, made by ResultLocalFragment for itself: it keeps the page's
 * two configs (set again each time the page is shown), hands the local tab's state (its local data
 * item's rows, the header cards among them, with their query) to the page's list, and tells the
 * page, through uiEventFlow, that its view was made or its rows changed, so that the page checks
 * its exposure.
 */
class ResultLocalViewModel(val fragment: Fragment) {

    var primaryConfig: Any? = null

    var secondaryConfig: Any? = null

    private val uiEvents = MutableSharedFlow<Unit>(replay = 1)

    val uiEventFlow: SharedFlow<Unit> = uiEvents

    fun onViewCreated() {
        uiEvents.tryEmit(Unit)
        val page = fragment as? ResultLocalFragment ?: return
        page.getLocalViewModel().repository.collectWithLifecycle(page.viewLifecycleOwner) { state ->
            val local = state.items.firstOrNull { it is LocalDataItem } as? LocalDataItem
            page.matchAdapter?.submitLocalData(ArrayList(local?.data.orEmpty()), null, false, local?.query ?: state.query)
            uiEvents.tryEmit(Unit)
        }
    }
}
