/*
 * Routes two kinds of callback for a search ad-card provider through one Function1. Kind 0 takes a
 * reason string and cancels the provider's pending request; any other kind takes a search event.
 * For a search-button click on the general tab, it compares the click's query with the provider's
 * stored query and the ad view model's last result. It then reuses, restarts or skips the ad
 * request, and submits a ResearchAdCardRequest to the result view model. Search-changed events on
 * the general tab schedule a refresh after a delay, and clicks on other tabs submit a request
 * flagged true.
 */
package unnamed;

import kotlin.text.StringsKt;
import androidx.lifecycle.LifecycleOwnerKt;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdCardCallback implements Function1 {
    /**
     * Chooses the branch in invoke: 0 means the argument is a cancellation reason string, and any
     * other value means it is a BaseEvent.
     */
    public final int kind;
    public final SearchAdCardProvider owner;

    public AdCardCallback(SearchAdCardProvider searchAdCardProvider, int i) {
        this.kind = i;
        this.owner = searchAdCardProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        SearchAdCardProvider searchAdCardProvider = this.owner;
        switch (i) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(searchAdCardProvider, "this$0");
                Intrinsics.checkNotNullParameter(str, "reason");
                searchAdCardProvider.cancelPendingRequest(str);
                break;
            default:
                BaseEvent baseEvent = (BaseEvent) obj;
                Intrinsics.checkNotNullParameter(searchAdCardProvider, "this$0");
                Intrinsics.checkNotNullParameter(baseEvent, "resultMsg");
                LogUtils logUtils = LogUtils.INSTANCE;
                baseEvent.toString();
                boolean z = baseEvent instanceof ClickSearchBtnEvent;
                // Flag carried into the submitted request; it stays true unless one of the
                // branches below sets it.
                boolean z2 = true;
                if (z && searchAdCardProvider.getResultViewModel().isGeneralTab()) {
                    ClickSearchBtnEvent clickSearchBtnEvent = (ClickSearchBtnEvent) baseEvent;
                    LogUtils logUtils2 = LogUtils.INSTANCE;
                    Query query = clickSearchBtnEvent.query;
                    StringBuilder sb = new StringBuilder();
                    sb.append("clickSearchByGeneralTab reqNo=");
                    sb.append(query.reqNo);
                    sb.append(", requestCardQuery= ");
                    sb.append(searchAdCardProvider.query.reqNo);
                    sb.append(" hasRequestAdCard=");
                    sb.append(searchAdCardProvider.query.hasRequestAdCard);
                    logUtils2.i("AdCardProvider", sb.toString());
                    ContentCombineData adResult = (ContentCombineData) searchAdCardProvider.getAdCardViewModel().resultHolder.liveData.getValue();
                    // The ad decision runs when the click's request number differs from the stored
                    // query's. It also runs when no ad card was requested yet and the last
                    // result's isLoaded is not exactly FALSE, that is null or TRUE. Otherwise the
                    // flag stays true. Example: stored reqNo 5 with hasRequestAdCard true and a
                    // click with reqNo 5 goes straight to the submit.
                    if (query.reqNo != searchAdCardProvider.query.reqNo || (!searchAdCardProvider.query.hasRequestAdCard && !Intrinsics.areEqual((Object) adResult.isLoaded, (Object) Boolean.FALSE))) {
                        if (searchAdCardProvider.isSameRequest(query, adResult)) {
                            // For the same request, the flag takes whatever onSearchChanged
                            // returns with a zero delay.
                            z2 = searchAdCardProvider.onSearchChanged(query, 0);
                        } else {
                            // Only a click at least as new as the last ad result's query replaces
                            // the stored query; an older click is only logged. In both cases the
                            // flag becomes false.
                            if (query.reqNo >= adResult.query.reqNo) {
                                // The pending request is cancelled before the stored query and
                                // adRequestJob are overwritten below.
                                searchAdCardProvider.cancelPendingRequest("click search, waitIntentResult");
                                searchAdCardProvider.query = query;
                                // Runs AdRequestRoutine for the new query in the fragment's
                                // lifecycle scope and keeps the returned job on the provider.
                                searchAdCardProvider.adRequestJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(searchAdCardProvider.fragment), null, null, new AdRequestRoutine(query, searchAdCardProvider, null), 3);
                            } else {
                                logUtils2.w("AdCardProvider", "clickSearchByGeneralTab, not same request");
                            }
                            z2 = false;
                        }
                    }
                    // Submitted for every general-tab click, whichever branch above ran, carrying
                    // the flag computed above.
                    searchAdCardProvider.getResultViewModel().submitRequest(new ResearchAdCardRequest(query.reqNo, query.value, z2), "ad_card_general_tab");
                } else if (baseEvent instanceof SearchChangedEvent) {
                    SearchChangedEvent searchChangedEvent = (SearchChangedEvent) baseEvent;
                    LogUtils logUtils4 = LogUtils.INSTANCE;
                    Query query2 = searchChangedEvent.query;
                    int length = query2.value.length();
                    long j = searchAdCardProvider.googleRequestTime;
                    boolean isGeneralTab = searchAdCardProvider.getResultViewModel().isGeneralTab();
                    boolean z3 = searchChangedEvent.isClickSearch;
                    logUtils4.i("AdCardProvider", "isClickSearch : " + z3 + "  searchValue : " + length + " requestGoogleAdCardTime: " + j + " isSelectGeneralTab : " + isGeneralTab);
                    // Blank search values never trigger an ad refresh.
                    if (!StringsKt.isBlank(query2.value)) {
                        Long l = query2.defTabId;
                        // Only queries whose default tab id is null or 1 trigger a refresh, and
                        // only while the general tab is selected.
                        if ((l == null || l.longValue() == 1) && searchAdCardProvider.getResultViewModel().isGeneralTab()) {
                            // Delayed events wait googleRequestTime minus 300, floored at 0.
                            // Otherwise a click waits 0 and typing waits the full
                            // googleRequestTime. Example: with googleRequestTime 200, a delayed
                            // event gives max(0, -100) = 0.
                            searchAdCardProvider.onSearchChanged(query2, searchChangedEvent.isDelayed ? Math.max(0, searchAdCardProvider.googleRequestTime - 300) : z3 ? 0 : searchAdCardProvider.googleRequestTime);
                        }
                    }
                } else if (z) {
                    SearchResultViewModel resultViewModel = searchAdCardProvider.getResultViewModel();
                    Query query3 = ((ClickSearchBtnEvent) baseEvent).query;
                    Intrinsics.checkNotNullParameter(query3, "query");
                    resultViewModel.submitRequest(new ResearchAdCardRequest(query3.reqNo, query3.value, true), "ad_card_other_tab");
                }
                break;
        }
        return unit;
    }
}
