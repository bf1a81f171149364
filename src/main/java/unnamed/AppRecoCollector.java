/*
 * Forwards app recommendation messages for a top app card to its page listener as a fetch request.
 * A fetch is sent only when the card has a key, the message is ShowAppRecoCard and
 * NetworkStateManager.isGranted(false) holds. The message's module code must also match the
 * adapter's style: combineResultPageTopCard when enableHighlight is set, resultPageTopCard
 * otherwise. Every message, forwarded or not, returns Unit.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoIntent;
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoMsg;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class AppRecoCollector implements Emitter {
    public final TopAppCardDefStyleAdapter adapter;

    public AppRecoCollector(TopAppCardDefStyleAdapter topAppCardDefStyleAdapter) {
        this.adapter = topAppCardDefStyleAdapter;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Every value must be an AppRecoMsg; anything else fails this cast with
        // ClassCastException.
        AppRecoMsg appRecoMsg = (AppRecoMsg) value;
        if (this.adapter.cardData.cardKey != null && (appRecoMsg instanceof AppRecoMsg.ShowAppRecoCard) && NetworkStateManager.isGranted(false)) {
            int position = ((AppRecoMsg.ShowAppRecoCard) appRecoMsg).getPosition();
            TopAppCardDefStyleAdapter topAppCardDefStyleAdapter = this.adapter;
            CardDataBinding shownCard = topAppCardDefStyleAdapter.cardData.pendingCard;
            // A pending card at the same click position suppresses a repeat fetch. For example,
            // with the pending card at position 2, a message at 2 sends nothing while a message at
            // 3 goes on.
            if (shownCard == null || shownCard.clickPosition != position) {
                if (Intrinsics.areEqual(((AppRecoMsg.ShowAppRecoCard) appRecoMsg).getModuleCode(), topAppCardDefStyleAdapter.enableHighlight ? "combineResultPageTopCard" : "resultPageTopCard")) {
                    String moduleCode = topAppCardDefStyleAdapter.enableHighlight ? "combineResultPageTopCard" : "resultPageTopCard";
                    String pkgName = ((AppRecoMsg.ShowAppRecoCard) appRecoMsg).getPkgName();
                    String appName = ((AppRecoMsg.ShowAppRecoCard) appRecoMsg).getAppName();
                    String clickType = ((AppRecoMsg.ShowAppRecoCard) appRecoMsg).getClickType();
                    boolean supportAutoDownLoad = ((AppRecoMsg.ShowAppRecoCard) appRecoMsg).getSupportAutoDownLoad();
                    topAppCardDefStyleAdapter.pageListener.fetchData(new AppRecoIntent.FetchData(moduleCode, pkgName, position, appName, clickType, true, supportAutoDownLoad));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
