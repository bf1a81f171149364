package unnamed

import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoIntent
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoMsg
import com.hihonor.search.utils.LogUtils

/**
 * Receives the app recommendation messages of a result tag list (AppRecoViewModel.collectMessages)
 * and asks for the secondary recommendation card of the app that was tapped. Kind 10 is the game
 * tab (GameTagRefresh).
 */
class TaggedFlowCollector(private val target: Any, private val kind: Int) : Emitter {

    override suspend fun emit(value: Any?): Any? {
        val msg = value as? AppRecoMsg
        if (kind == 10) {
            val fragment = target as ResultGameTagFragment
            // A card is asked only for a game-tab message about another package than the one whose
            // card shows now, and only with a network (the top card's AppRecoCollector gate).
            if (msg is AppRecoMsg.ShowAppRecoCard && NetworkStateManager.isGranted(false) &&
                fragment.secRecId != msg.pkgName && msg.moduleCode == "gameTab"
            ) {
                LogUtils.i("ResultGameTagFragment", "clickPkg ${fragment.secRecId} msgPkg ${msg.pkgName}")
                fragment.resultViewModel.fetchData(
                    AppRecoIntent.FetchData(
                        "gameTab", msg.pkgName, msg.position, msg.appName, msg.clickType, false,
                        msg.supportAutoDownLoad
                    )
                )
            }
        }
        return Unit
    }
}
