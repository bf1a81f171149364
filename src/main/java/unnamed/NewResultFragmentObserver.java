/*
 * Serves as one of eight fragment callbacks for the new result page: the index fixed at
 * construction decides which branch invoke runs and what type its argument is cast to. The
 * branches handle touch, lock state, page data, UI messages, the network-unavailable height,
 * header state, configuration changes and exceptions. Most forward the event to the fragment's
 * view models, its adapter or its lazily created helpers. An index paired with the wrong argument
 * type fails with a ClassCastException at the cast.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.MotionEvent;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedParentRecyclerView;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.feature.resultpage.presentation.page.NewResultFragment;
import com.hihonor.search.utils.LogUtils;

import java.util.Iterator;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class NewResultFragmentObserver implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 6 pick a case, and any other value falls to the
     * exception-tracking default.
     */
    public final int index;
    public final NewResultFragment fragment;

    public NewResultFragmentObserver(NewResultFragment newResultFragment, int i) {
        this.index = i;
        this.fragment = newResultFragment;
    }

    @Override
    public final Object invoke(Object it) {
        Unit unit = Unit.INSTANCE;
        ResultAdapter resultAdapter = null;
        NestedParentRecyclerView nestedParentRecyclerView = null;
        int i = 0;
        final NewResultFragment newResultFragment = this.fragment;
        switch (this.index) {
            case 0:
                MotionEvent ev = (MotionEvent) it;
                AppStateItem[] kPropertyArr = NewResultFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(newResultFragment, "this$0");
                Intrinsics.checkNotNullParameter(ev, "ev");
                // Action 0 is MotionEvent.ACTION_DOWN, so a pending intent request is cancelled as
                // soon as a touch starts, not on release.
                if (ev.getAction() == 0) {
                    ((IntentRequestHandler) newResultFragment.intentRequestHandlerLazy.getValue()).cancelRequest("touch or click screen");
                }
                return unit;
            case 1:
                boolean booleanValue = (Boolean) it;
                AppStateItem[] kPropertyArr2 = NewResultFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(newResultFragment, "this$0");
                GeneralTabViewModel generalTabViewModel2 = newResultFragment.getGeneralTabViewModel();
                generalTabViewModel2.getClass();
                LogUtils.INSTANCE.i("GeneralTabViewModel", StringFormat.concat("setLockStatus, isLock=", booleanValue));
                // Scans the current UI items for the first one titled YOYOMemories; the do-while
                // ends with obj null when none matches.
                Iterator it2 = ((Iterable) ((ContentCombineData) generalTabViewModel2.uiState.getValue()).items).iterator();
                Object obj;
                do {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                } while (!Intrinsics.areEqual(((BaseListItem) obj).getTitle(), "YOYOMemories"));
                // A matching item that is not a LocalDataItem is handled like no match and only
                // logged.
                LocalDataItem localDataItem = obj instanceof LocalDataItem ? (LocalDataItem) obj : null;
                if (localDataItem == null) {
                    LogUtils.INSTANCE.e("GeneralTabViewModel", "setLockStatus, matchLocalData isEmpty or not contains hnCollectPkg");
                } else if (localDataItem.hasLockedItem() == booleanValue) {
                    LogUtils.INSTANCE.e("GeneralTabViewModel", "setLockStatus, currentLocked == isLock");
                } else {
                    generalTabViewModel2.sendIntent(new CardIntent(generalTabViewModel2.getCurrentReqNo(), booleanValue), null);
                }
                return unit;
            case 2:
                PageData pageData = (PageData) it;
                AppStateItem[] kPropertyArr3 = NewResultFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(newResultFragment, "this$0");
                Intrinsics.checkNotNullParameter(pageData, "pageData");
                pageData.toString();
                Query query = pageData.query;
                boolean isNotEmpty = StringsKt.isBlank(query.value);
                long j = query.reqNo;
                // isNotEmpty holds whether the query is blank: a blank query with a non-negative
                // reqNo clears the page; a typed query, or a negative reqNo, shows the page's items.
                if (isNotEmpty && j >= 0) {
                    // For example, a blank query with reqNo 4 sets i to 1: the adapter gets a null
                    // list, loading is switched off and ClearData(4, query) is sent. Query "abc",
                    // or reqNo -1, submits pageData.items instead.
                    i = 1;
                }
                RecyclerView recyclerView2 = newResultFragment.getBinding2().recyclerView;
                RecyclerView.Adapter adapter = recyclerView2.getAdapter();
                androidx.recyclerview.widget.ListAdapter listAdapter = adapter instanceof ResultAdapter ? (ResultAdapter) adapter : null;
                // If the adapter is not a ResultAdapter nothing is submitted, but the clearing
                // steps below still run for a blank query.
                if (listAdapter != null) {
                    listAdapter.submitList(i != 0 ? null : pageData.items);
                }
                if (i != 0) {
                    // postValue delivers the value on the main thread later, so it can arrive
                    // after the ClearData intent is sent.
                    newResultFragment.getGeneralTabViewModel().loading.postValue(Boolean.FALSE);
                    newResultFragment.getGeneralTabViewModel().sendIntent(new ClearData(j, query), null);
                }
                return unit;
            case 3:
                UiMessage uiMessage = (UiMessage) it;
                AppStateItem[] kPropertyArr4 = NewResultFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(newResultFragment, "this$0");
                Intrinsics.checkNotNullParameter(uiMessage, "msg");
                LogUtils.INSTANCE.i("NewResultFragment", "msg=" + uiMessage);
                // Only a ClickSearchBtnEvent opens the OAID dialog; every other message is only
                // logged.
                if (uiMessage instanceof ClickSearchBtnEvent) {
                    ((OaidDialogHelper) newResultFragment.oaidDialogHelperLazy.getValue()).showOaidDialog(newResultFragment.getActivity());
                }
                return unit;
            case 4:
                Integer it3 = (Integer) it;
                AppStateItem[] kPropertyArr5 = NewResultFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(newResultFragment, "this$0");
                RecyclerView recyclerView3 = newResultFragment.recyclerView;
                // Only a NestedParentRecyclerView takes the height; any other recycler leaves the
                // value unused.
                if (recyclerView3 instanceof NestedParentRecyclerView) {
                    nestedParentRecyclerView = (NestedParentRecyclerView) recyclerView3;
                }
                if (nestedParentRecyclerView != null) {
                    nestedParentRecyclerView.setNetUnavailableViewHeight(it3);
                }
                return unit;
            case 5:
                HeadState headState = (HeadState) it;
                AppStateItem[] kPropertyArr6 = NewResultFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(newResultFragment, "this$0");
                Objects.toString(headState);
                CacheViewModel resultViewModel = newResultFragment.getResultViewModel();
                Intrinsics.checkNotNull(headState);
                resultViewModel.getClass();
                // An unchanged header state is skipped. Otherwise the new state is stored before
                // the job launches, so the same state arriving again while the job runs is skipped
                // too.
                if (Intrinsics.areEqual(resultViewModel.headState, headState)) {
                    LogUtils.INSTANCE.i(resultViewModel.tag, "no need update padding" + headState, new Object[0]);
                } else {
                    resultViewModel.headState = headState;
                    PageData pageData2 = (PageData) resultViewModel.pageData.getValue();
                    // The job gets the page data current at launch together with the new header
                    // state and runs in the view model's scope, so it is cancelled when the view
                    // model is cleared.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(resultViewModel), null, null, new EmitMappedItemJob(resultViewModel, pageData2, headState, null), 3);
                }
                return unit;
            case 6:
                Configuration it4 = (Configuration) it;
                AppStateItem[] kPropertyArr7 = NewResultFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(newResultFragment, "this$0");
                Intrinsics.checkNotNullParameter(it4, "it");
                it4.toString();
                RecyclerView.Adapter adapter2 = newResultFragment.getBinding2().recyclerView.getAdapter();
                if (adapter2 instanceof ResultAdapter) {
                    resultAdapter = (ResultAdapter) adapter2;
                }
                if (resultAdapter != null) {
                    // Passes ConfigChanged as a payload that a payload-aware bind can use to
                    // update holders in place; with zero items the range is empty and nothing is
                    // notified.
                    resultAdapter.notifyItemRangeChanged(0, resultAdapter.getItemCount(), "ConfigChanged");
                }
                return unit;
            default:
                BaseException event = (BaseException) it;
                AppStateItem[] kPropertyArr8 = NewResultFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(newResultFragment, "this$0");
                Intrinsics.checkNotNullParameter(event, "event");
                // Every exception is tracked through the result delegate with the same fixed
                // result-page identifiers.
                ResultDelegate.trackEvent$default((ResultDelegate) newResultFragment.resultDelegateLazy.getValue(), event, "H02", "result_page", "H26", 16);
                return unit;
        }
    }
}
