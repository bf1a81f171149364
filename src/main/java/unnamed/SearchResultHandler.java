/*
 * Handles callbacks for local-tab search, choosing its behaviour by kind. Kind 0 takes a reason
 * string and cancels the owner's current wait. Every other kind takes a ResultMessage. A
 * search-button click may request the local tab at once, be dropped as stale, or start a
 * TabDataLoader that waits for intent data. A re-search click only marks the tab. A
 * LocalSearchEvent requests the tab after a delay worked out from the owner's searchDelay. Every
 * path that changes state goes through the owner.
 */
package unnamed;

import kotlin.text.StringsKt;
import androidx.lifecycle.LifecycleOwnerKt;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultHandler implements Function1 {
    public final int kind;
    public final LocalTabIntentProvider owner;

    public SearchResultHandler(LocalTabIntentProvider owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                String reason = (String) obj;
                Intrinsics.checkNotNullParameter(reason, "reason");
                this.owner.cancelWaiting(reason);
                return unit;
            default:
                ResultMessage resultMsg = (ResultMessage) obj;
                Intrinsics.checkNotNullParameter(resultMsg, "resultMsg");
                LogUtils logUtils = LogUtils.INSTANCE;
                resultMsg.toString();
                // All four checks must pass for the full click handling; a click that fails any of
                // them falls to the next branch, which only acts on re-search clicks.
                if ((resultMsg instanceof ClickSearchBtnEvent) && FeatureFlags2.isFeatureC() && !AreaControl.isDr1() && this.owner.getResultViewModel().isLocalTabEnabled()) {
                    ClickSearchBtnEvent clickSearchBtnEvent = (ClickSearchBtnEvent) resultMsg;
                    String str = clickSearchBtnEvent.clickAreaType;
                    LogUtils.INSTANCE.i("LocalTabIntentPvd", "clickSearchByGeneralTab, reqNo is " + clickSearchBtnEvent.query.reqNo + " requestModelQuery " + this.owner.requestQuery.reqNo + "  hasJumpTab:" + this.owner.requestQuery.hasJumpTab + "  hasRequestModelLocal:" + this.owner.requestQuery.hasRequestModelLocal);
                    ContentCombineData adResultCurrentState = (ContentCombineData) ((LocalTabViewModel) this.owner.localTabViewModel.getValue()).repository.state.getValue();
                    // If this click's reqNo matches the query already handled and that query has
                    // both jumped and requested the local model, nothing is requested again and
                    // the tab is simply shown as true.
                    if (!(clickSearchBtnEvent.query.reqNo == this.owner.requestQuery.reqNo && this.owner.requestQuery.hasJumpTab && this.owner.requestQuery.hasRequestModelLocal)) {
                        boolean zG = false;
                        // When intent data is ready for this query and the current repository
                        // state, the tab is requested with no delay, and its result becomes the
                        // flag posted below.
                        if (this.owner.isIntentReady(clickSearchBtnEvent.query, adResultCurrentState)) {
                            zG = this.owner.requestLocalTab(clickSearchBtnEvent.query, 0L, true, str);
                        } else if (clickSearchBtnEvent.query.reqNo < adResultCurrentState.query.reqNo) {
                            LogUtils.INSTANCE.w("LocalTabIntentPvd", "clickSearchByGeneralTab, not same request");
                        } else {
                            // Any earlier wait is cancelled before the click query becomes
                            // requestQuery and a new loader job is launched in the lifecycle scope
                            // and kept in waitJob.
                            this.owner.cancelWaiting("click search, waitIntentResult");
                            this.owner.requestQuery = clickSearchBtnEvent.query;
                            LocalTabIntentProvider provider = this.owner;
                            provider.waitJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(provider.lifecycleOwner), null, null, new TabDataLoader(clickSearchBtnEvent.query, this.owner, str, null), 3);
                        }
                        // In the stale and waiting cases the tab state is posted with false.
                        this.owner.getResultViewModel().updateLocalTab(new LocalTabState(clickSearchBtnEvent.query.reqNo, clickSearchBtnEvent.query.value, zG), "click_local_tab");
                    } else {
                        this.owner.getResultViewModel().updateLocalTab(new LocalTabState(clickSearchBtnEvent.query.reqNo, clickSearchBtnEvent.query.value, true), "click_local_tab");
                    }
                } else if (resultMsg instanceof ClickSearchBtnEvent) {
                    ClickSearchBtnEvent clickSearchBtnEvent2 = (ClickSearchBtnEvent) resultMsg;
                    if (clickSearchBtnEvent2.isResearch && this.owner.getResultViewModel().isLocalTabEnabled()) {
                        ResultViewModel resultViewModelE = this.owner.getResultViewModel();
                        Query researchSearchKey = clickSearchBtnEvent2.query;
                        Intrinsics.checkNotNullParameter(researchSearchKey, "query");
                        resultViewModelE.updateLocalTab(new LocalTabState(researchSearchKey.reqNo, researchSearchKey.value, true), "click_local_tab_2");
                    }
                } else if (resultMsg instanceof LocalSearchEvent) {
                    LocalSearchEvent searchEvent = (LocalSearchEvent) resultMsg;
                    boolean z = searchEvent.isClickSearch;
                    String str2 = searchEvent.clickAreaType;
                    LogUtils.INSTANCE.i("LocalTabIntentPvd", "isClickSearch : " + z + "  searchValue : " + searchEvent.query.value.length());
                    // A blank query or a disabled local tab means no request.
                    if (!StringsKt.isBlank(searchEvent.query.value) && this.owner.getResultViewModel().isLocalTabEnabled()) {
                        // The shortened delay wins over a click. With searchDelay 500 it gives
                        // 200. With searchDelay 200 it gives -100, which is then clamped to 0. A
                        // click that is not shortened gives 0, and anything else waits the full
                        // searchDelay.
                        long j = searchEvent.shortenDelay ? this.owner.searchDelay - 300 : z ? 0L : this.owner.searchDelay;
                        // Only the shortened delay is clamped at zero
                        if (searchEvent.shortenDelay && j < 0) {
                            j = 0;
                        }
                        this.owner.requestLocalTab(searchEvent.query, j, z, str2);
                    }
                }
                return unit;
        }
    }
}
