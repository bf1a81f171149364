package unnamed

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The local-results page's holder, made by ResultLocalFragment for itself: it keeps the page's
 * two configs (set again each time the page is shown) and tells the page, through uiEventFlow,
 * that its view was made, so that the page starts its exposure.
 */
class ResultLocalViewModel(val fragment: Fragment) {

    var primaryConfig: Any? = null

    var secondaryConfig: Any? = null

    private val uiEvents = MutableSharedFlow<Unit>(replay = 1)

    val uiEventFlow: SharedFlow<Unit> = uiEvents

    fun onViewCreated() {
        uiEvents.tryEmit(Unit)
    }
}
