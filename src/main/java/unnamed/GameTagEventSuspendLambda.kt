package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoEvent

class GameTagEventSuspendLambda(
    val fragment: ResultGameTagFragment
) : suspend (AppRecoEvent) -> Unit {
    override suspend fun invoke(recoEvent: AppRecoEvent) {
        if (recoEvent is AppRecoEvent.NewData) {
            val isGameTab = recoEvent.moduleCode == "gameTab"
            // A game-tab event for a package other than the current secondary item replaces that
            // item and starts collecting click events for the new one.
            if (isGameTab && recoEvent.pkgName != fragment.secRecId) {
                fragment.removeSecRecVH(true)
                // The card goes in once the earlier one is removed: the tab's secRecRemoved flag, which
                // removeSecRecVH(true) has just set (the app tab's AppRecoEventHandler collects the same
                // flag); HandleAppRecoClick skips a package that already shows one.
                fragment.resultViewModel.secRecRemoved.collect { HandleAppRecoClick(recoEvent, fragment).invoke(it) }
            } else if (recoEvent.moduleCode != "gameTab") {
                fragment.removeSecRecVH(false)
            }
            return
        }
        // NewRequest is accepted with no action; any other subtype throws, so a new event type
        // must be handled here.
        if (recoEvent !is AppRecoEvent.NewRequest) {
            throw NoWhenBranchMatchedException()
        }
    }
}
