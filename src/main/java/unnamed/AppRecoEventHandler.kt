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
                    ResultAppTagFragment.processNextSection(fragment, true)
                    // Collect suspends for as long as the flow runs, so this handler does not
                    // return while it is active.
                    fragment.obtainViewModel().refreshFlowAState.collect { state ->
                        AppRecoClickHandler(event,fragment).invoke(state)
                    }
                }else if(!isAppTabFrgament){
                    ResultAppTagFragment.processNextSection(fragment, false)
                }
            }
            is AppRecoEvent.NewRequest -> {}
        }
    }
}
