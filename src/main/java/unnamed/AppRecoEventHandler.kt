package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoEvent

class AppRecoEventHandler(private val fragment: ResultAppTagFragment) {

    //刷新数据回调
    suspend fun handle(event: AppRecoEvent) {
        when (event) {
            is AppRecoEvent.NewData -> {
                val isAppTabFrgament = event.moduleCode == "appTab"
                // For the app tab, skip when the package name equals the pending request id; only
                // a different one triggers the next section and state collection.
                if(isAppTabFrgament && event.pkgName != fragment.pendingReqId){
                    fragment.processNextSection(true)
                    // Collect suspends for as long as the flow runs, so this handler does not
                    // return while it is active.
                    // The flag is the tab's "earlier card removed" state, which processNextSection
                    // has just set (ResultViewModel2.refreshFlowAState, its other name, is never set).
                    fragment.recoViewModel.secRecRemoved.collect { state ->
                        AppRecoClickHandler(event, fragment).handleClick(state)
                    }
                }else if(!isAppTabFrgament){
                    fragment.processNextSection(false)
                }
            }
            is AppRecoEvent.NewRequest -> {}
        }
    }
}
