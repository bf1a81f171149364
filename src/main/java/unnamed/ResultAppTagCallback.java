/*
 * Function1 callbacks for the app tag result fragment, one branch per kind, each acting on the
 * captured fragment's fields and returning Unit. The first two branches feed the exposure helper,
 * the third drives the loading spinner and divider payloads from paging load states, and the rest
 * install a new item list. That last branch wires header and app adapters into a WrapperAdapter
 * and posts follow-up actions to the RecyclerView.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultAppTagCallback implements Function1 {
    public final int kind;
    public final ResultAppTagFragment fragment;

    public ResultAppTagCallback(ResultAppTagFragment resultAppTagFragment, int kind) {
        this.kind = kind;
        this.fragment = resultAppTagFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int defaultFlag = ResultAppTagFragment.DEFAULT_FLAG;
        Unit unit = Unit.INSTANCE;
        ResultAppTagFragment resultAppTagFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Rect rect = (Rect) obj;
                Intrinsics.checkNotNullParameter(resultAppTagFragment, "this$0");
                RecyclerViewExposureHelper recyclerViewExposureHelper = resultAppTagFragment.exposureHelper;
                if (recyclerViewExposureHelper != null) {
                    // With no exposure helper the Rect is dropped.
                    recyclerViewExposureHelper.updateCoverRect(rect, true);
                }
                return unit;
            case 1:
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(resultAppTagFragment, "this$0");
                // The percent comes from the fragment config and the time from the emitted value;
                // both updates are skipped when the helper is null, and a null Integer fails
                // checkNotNull only when a helper exists.
                int effectivePercent = resultAppTagFragment.getConfig().effectivePercent;
                RecyclerViewExposureHelper recyclerViewExposureHelper2 = resultAppTagFragment.exposureHelper;
                if (recyclerViewExposureHelper2 != null) {
                    recyclerViewExposureHelper2.updateEffectiveAreaPercent(effectivePercent);
                }
                RecyclerViewExposureHelper recyclerViewExposureHelper3 = resultAppTagFragment.exposureHelper;
                if (recyclerViewExposureHelper3 != null) {
                    Intrinsics.checkNotNull(num);
                    recyclerViewExposureHelper3.updateEffectiveExposureTime(num.intValue());
                }
                return unit;
            case 2:
                CombinedLoadStates combinedLoadStates = (CombinedLoadStates) obj;
                Intrinsics.checkNotNullParameter(resultAppTagFragment, "this$0");
                Intrinsics.checkNotNullParameter(combinedLoadStates, "it");
                EmptyState emptyState = EmptyState.INSTANCE;
                // The spinner shows (0 is View.VISIBLE) only when refresh equals EmptyState and
                // the adapter is empty; every other combination hides it (8 is View.GONE).
                if (Intrinsics.areEqual(combinedLoadStates.refresh, emptyState) && resultAppTagFragment.getViewModel().getItemCount() == 0) {
                    ResultAppBinding resultAppBinding = resultAppTagFragment.binding;
                    if (resultAppBinding != null) {
                        View loadingProgress = resultAppBinding.loadingProgress;
                        if (loadingProgress != null) {
                            loadingProgress.setVisibility(0);
                        }
                    }
                } else {
                    ResultAppBinding resultAppBinding2 = resultAppTagFragment.binding;
                    if (resultAppBinding2 != null) {
                        View loadingProgress2 = resultAppBinding2.loadingProgress;
                        if (loadingProgress2 != null) {
                            loadingProgress2.setVisibility(8);
                        }
                    }
                    AppendState appendState2 = combinedLoadStates.append;
                    // Divider payloads are refreshed only when appending has stopped or failed and
                    // there are items.
                    if ((appendState2 instanceof NotLoadingState) || (appendState2 instanceof ErrorState)) {
                        if (resultAppTagFragment.getViewModel().getItemCount() > 0) {
                            if (resultAppTagFragment.lastItemCount > 0) {
                                RecyclerView.Adapter viewModel = resultAppTagFragment.getViewModel();
                                int lastCount = resultAppTagFragment.lastItemCount;
                                // With lastItemCount 10 and 15 items now, calls go out with (8, 9)
                                // and then (13, 14) plus "show_divider", and lastItemCount becomes
                                // 15; on the first load lastItemCount is 0, so only the current
                                // range is sent.
                                viewModel.notifyItemRangeChanged(lastCount - 2, lastCount - 1, "show_divider");
                            }
                            resultAppTagFragment.getViewModel().notifyItemRangeChanged(resultAppTagFragment.getViewModel().getItemCount() - 2, resultAppTagFragment.getViewModel().getItemCount() - 1, "show_divider");
                            resultAppTagFragment.lastItemCount = resultAppTagFragment.getViewModel().getItemCount();
                        }
                    }
                }
                return unit;
            default:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(resultAppTagFragment, "this$0");
                // A null or empty list is ignored, leaving the adapters and needsFallbackReset as
                // they were.
                if (list2 != null) {
                    Collection collection = list2;
                    if (!collection.isEmpty()) {
                        LogUtils logUtils = LogUtils.INSTANCE;
                        list2.size();
                        // Header items always start with EmptyHolder3.instance; a TabFallbackTitle
                        // follows only when pendingTag is set.
                        ArrayList items = CollectionsKt.arrayListOf(new HeaderItem[]{EmptyHolder3.instance});
                        String str = resultAppTagFragment.pendingTag;
                        if (str != null) {
                            items.add(new TabFallbackTitle(str));
                        }
                        items.toString();
                        Context context = resultAppTagFragment.getContext();
                        if (context != null) {
                            // Without a Context, pendingQuery keeps its previous adapter, which
                            // may be null.
                            resultAppTagFragment.pendingQuery = new ResultAppHeaderAdapter(context, items, null);
                        }
                        // extraData is replaced by a new WrapperAdapter for every list, and the
                        // header adapter is added to it unless the wrapper already holds it or
                        // pendingQuery is null.
                        List list = (resultAppTagFragment.extraData = new WrapperAdapter()).getItems();
                        if (list == null || !ListUtils.containsItem(list, resultAppTagFragment.pendingQuery)) {
                            ResultAppHeaderAdapter resultAppHeaderAdapter = resultAppTagFragment.pendingQuery;
                            if (resultAppHeaderAdapter != null) {
                                WrapperAdapter wrapperAdapter = resultAppTagFragment.extraData;
                                if (wrapperAdapter != null) {
                                    wrapperAdapter.add(resultAppHeaderAdapter);
                                }
                            }
                        }
                        // When feature flag 10 is on, one ItemInfo built mostly from defaults is
                        // appended after the real items; the input list is untouched because
                        // toMutableList copies it.
                        boolean flag = FeatureFlags3.getFlag(10, false);
                        ArrayList mutableList = CollectionsKt.toMutableList(collection);
                        if (flag) {
                            mutableList.add(new ItemInfo(null, null, null, null, null, null, false, false, false, null, false, null, false, false, true, false, false, 114687, null));
                        }
                        HsTagAppAdapter appViewModel = resultAppTagFragment.getAppViewModel();
                        // The adapter receives an immutable copy and a full notifyDataSetChanged,
                        // then the fragment's current query.
                        List immutableList = ListUtils.toImmutableList(mutableList);
                        appViewModel.getClass();
                        appViewModel.items = immutableList;
                        appViewModel.notifyDataSetChanged();
                        LogUtils.INSTANCE.i("ResultHotSearchAdapter", StringFormat.formatMessage("notifyDataSetChanged ", appViewModel.items));
                        resultAppTagFragment.getAppViewModel().query = resultAppTagFragment.getQuery();
                        WrapperAdapter wrapperAdapter3 = resultAppTagFragment.extraData;
                        List list3;
                        // If the wrapper lacks the app adapter, action 2 is posted to the
                        // recycler, so it runs later on the UI thread rather than inside this
                        // callback.
                        if (wrapperAdapter3 == null || (list3 = wrapperAdapter3.getItems()) == null || !ListUtils.containsItem(list3, resultAppTagFragment.getAppViewModel())) {
                            ResultAppBinding resultAppBinding3 = resultAppTagFragment.binding;
                            if (resultAppBinding3 != null) {
                                View appRecycler = resultAppBinding3.appRecycler;
                                if (appRecycler != null) {
                                    appRecycler.post(new FragmentActionRunnable(resultAppTagFragment, 2));
                                }
                            }
                        }
                        // Action 3 is posted only while needsFallbackReset is false; setting it to
                        // true afterwards makes later non-empty lists skip action 3 while the flag
                        // stays true.
                        if (!resultAppTagFragment.needsFallbackReset) {
                            ResultAppBinding resultAppBinding4 = resultAppTagFragment.binding;
                            if (resultAppBinding4 != null) {
                                View appRecycler2 = resultAppBinding4.appRecycler;
                                if (appRecycler2 != null) {
                                    appRecycler2.post(new FragmentActionRunnable(resultAppTagFragment, 3));
                                }
                            }
                        }
                        resultAppTagFragment.needsFallbackReset = true;
                    }
                }
                return unit;
        }
    }
}
