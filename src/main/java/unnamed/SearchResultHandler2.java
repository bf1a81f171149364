/*
 * Handles search page events for an IntentRequestHandler, with the constructor's type choosing the
 * behavior. Type 0 treats the argument as a reason string and cancels the handler's request; any
 * other type treats it as a ResultMessage. Search button clicks on the general tab may start or
 * restart a model request and always end by sending a ResearchRequestIntent unless an early check
 * returns. Re-search clicks on another tab send one directly, and query events trigger a model
 * request only on the general tab. Every path returns Unit.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleOwnerKt;

import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultHandler2 implements Function1 {

    public final int type;
    public final IntentRequestHandler handler;

    public SearchResultHandler2(IntentRequestHandler handler, int type) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        int i = this.type;
        IntentRequestHandler iRequestHandler = this.handler;
        switch (i) {
            case 0:
                String reason = (String) arg;
                Intrinsics.checkNotNullParameter(iRequestHandler, "this$0");
                Intrinsics.checkNotNullParameter(reason, "reason");
                iRequestHandler.cancelRequest(reason);
                return unit;
            default:
                ResultMessage resultMsg = (ResultMessage) arg;
                Intrinsics.checkNotNullParameter(iRequestHandler, "this$0");
                Intrinsics.checkNotNullParameter(resultMsg, "resultMsg");
                resultMsg.toString();
                // This branch takes every search button click while the general tab is selected;
                // the next takes only re-search clicks elsewhere, when other tabs are not locked
                // and research is not blocked.
                if ((resultMsg instanceof ClickSearchBtnEvent) && iRequestHandler.getResultViewModel().isGeneralTabSelected()) {
                    ClickSearchBtnEvent clickSearchBtnEvent = (ClickSearchBtnEvent) resultMsg;
                    Query query = clickSearchBtnEvent.query;
                    // For a tab-change click, nothing is sent if the general tab already shows
                    // this exact query or the current search intercepts back presses; otherwise
                    // the query is flagged as a tab change.
                    if (Intrinsics.areEqual(clickSearchBtnEvent.changeTab, Boolean.TRUE)) {
                        if (Intrinsics.areEqual(query, ((ContentCombineData) iRequestHandler.getGeneralTabViewModel().uiState.stateFlow.getValue()).query)) {
                            return unit;
                        }
                        SearchWordData searchWordData = iRequestHandler.getResultViewModel().currentSearch;
                        if (searchWordData != null && searchWordData.isInterceptBackPress()) {
                            return unit;
                        }
                        query.isChangeTab = true;
                    }
                    String clickAreaType = clickSearchBtnEvent.clickAreaType;
                    LogUtils logUtils2 = LogUtils.INSTANCE;
                    long reqNo = query.reqNo;
                    Query requestModelQuery = iRequestHandler.query;
                    long requestModelReqNo = requestModelQuery.reqNo;
                    boolean hasJump = requestModelQuery.hasJumpTab;
                    boolean hasRequestModel = requestModelQuery.hasRequestModel;
                    logUtils2.i("HandlerIntentProvider", new StringBuilder(StringFormat.concat("clickSearchByGeneralTab, reqNo is ", reqNo, " requestModelQuery ")).append(requestModelReqNo).append("  hasJumpTab:").append(hasJump).append("  hasRequestModel:").append(hasRequestModel).toString());
                    ContentCombineData generalTabState = (ContentCombineData) iRequestHandler.getGeneralTabViewModel().uiState.stateFlow.getValue();
                    Query currentQuery = iRequestHandler.query;
                    long clickedReqNo = query.reqNo;
                    // Stays true when the request is skipped, so the intent reports the click as
                    // handled; for example, current reqNo 5 with both jump and request done, and a
                    // click with reqNo 5.
                    boolean handled = true;
                    // Skipped when this request was already jumped to and requested, or the intent result is known to be false.
                    if (clickedReqNo != currentQuery.reqNo || (!currentQuery.hasJumpTab || !currentQuery.hasRequestModel) && !Intrinsics.areEqual(generalTabState.intentResult, Boolean.FALSE)) {
                        boolean requested = false;
                        // For the same request the model is asked at once as a click search, and
                        // handled takes the result.
                        if (iRequestHandler.isSameRequest(query, generalTabState)) {
                            requested = iRequestHandler.requestModel(query, 0L, true, clickAreaType);
                        } else if (clickedReqNo >= generalTabState.query.reqNo) {
                            iRequestHandler.cancelRequest("click search, waitIntentResult");
                            iRequestHandler.query = query;
                            iRequestHandler.requestJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(iRequestHandler.fragment), null, null, new QuerySearchRoutine(query, iRequestHandler, clickAreaType, null), 3);
                        } else {
                            // Older clicks are only logged and also report false.
                            logUtils2.w("HandlerIntentProvider", "clickSearchByGeneralTab, not same request");
                        }
                        handled = requested;
                    }
                    CacheViewModel resultViewModel = iRequestHandler.getResultViewModel();
                    // Carries the click's reqNo, query text and handled flag.
                    resultViewModel.sendIntent(new ResearchRequestIntent(clickedReqNo, query.value, handled), "click_general_tab");
                    return unit;
                } else if ((resultMsg instanceof ClickSearchBtnEvent) && ((ClickSearchBtnEvent) resultMsg).isResearch && !iRequestHandler.getResultViewModel().isGeneralTabSelected() && !iRequestHandler.getResultViewModel().isOtherTabLocked() && !iRequestHandler.getResultViewModel().isResearchBlocked()) {
                    CacheViewModel resultViewModel2 = iRequestHandler.getResultViewModel();
                    Query query2 = ((ClickSearchBtnEvent) resultMsg).query;
                    Intrinsics.checkNotNullParameter(query2, "query");
                    resultViewModel2.sendIntent(new ResearchRequestIntent(query2.reqNo, query2.value, true), "click_other_tab");
                    return unit;
                } else if (resultMsg instanceof SearchQueryEvent) {
                    SearchQueryEvent resultMsgEvent = (SearchQueryEvent) resultMsg;
                    boolean isClickSearch = resultMsgEvent.isClickSearch;
                    String clickAreaType = resultMsgEvent.clickAreaType;
                    LogUtils logUtils3 = LogUtils.INSTANCE;
                    Query searchQuery = resultMsgEvent.query;
                    // Logs the query's length rather than its text.
                    logUtils3.i("HandlerIntentProvider", "isClickSearch : " + isClickSearch + "  searchValue : " + searchQuery.value.length() + "  isSelectGeneralTab : " + iRequestHandler.getResultViewModel().isGeneralTabSelected());
                    if (!StringsKt.isBlank(searchQuery.value)) {
                        Long defTabId = searchQuery.defTabId;
                        // A request is made only with no default tab or default tab 1, and with
                        // the general tab selected.
                        if ((defTabId == null || defTabId.longValue() == 1) && iRequestHandler.getResultViewModel().isGeneralTabSelected()) {
                            // Shortened events pass lastRequestTime minus 300, floored at 0 (200
                            // gives 0, 500 gives 200); otherwise click searches pass 0 and other
                            // input passes lastRequestTime.
                            iRequestHandler.requestModel(searchQuery, resultMsgEvent.isDelayShortened ? Math.max(iRequestHandler.lastRequestTime - 300, 0L) : isClickSearch ? 0L : iRequestHandler.lastRequestTime, isClickSearch, clickAreaType);
                            return unit;
                        }
                        return unit;
                    }
                    return unit;
                }
        }
        // Messages matching no branch end here and are ignored.
        return unit;
    }
}
