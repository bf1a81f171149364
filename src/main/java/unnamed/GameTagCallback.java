/*
 * One Function1 class that runs one of three handlers bound to a ResultGameTagFragment, picked by
 * kind, and always returns Unit. Kind 0 takes a Rect and hands it to the fragment's exposure
 * helper as its cover rect. Kind 1 takes an Integer exposure time and updates the helper's
 * effective area and exposure time. Any other kind takes LoadStates, shows or hides the loading
 * spinner, and refreshes the dividers at the end of the list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import kotlin.jvm.internal.Intrinsics;

public final class GameTagCallback implements Function1<Object, Object> {
    public final int kind;
    public final ResultGameTagFragment fragment;

    public GameTagCallback(ResultGameTagFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        View view;
        View view2;
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        ResultGameTagFragment resultGameTagFragment = this.fragment;
        switch (i) {
            case 0:
                Rect rect = (Rect) obj;
                int i2 = ResultGameTagFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(resultGameTagFragment, "this$0");
                RecyclerViewExposureHelper recyclerViewExposureHelper = resultGameTagFragment.getExposureHelper();
                // The exposure helper can be null, and the update is then skipped.
                if (recyclerViewExposureHelper != null) {
                    recyclerViewExposureHelper.updateCoverRect(rect, true);
                }
                return unit;
            case 1:
                Integer num = (Integer) obj;
                int i3 = ResultGameTagFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(resultGameTagFragment, "this$0");
                // The view model's page size is the value passed as the effective area percent.
                int i4 = resultGameTagFragment.getHomeViewModel().pageSize;
                RecyclerViewExposureHelper recyclerViewExposureHelper2 = resultGameTagFragment.getExposureHelper();
                if (recyclerViewExposureHelper2 != null) {
                    recyclerViewExposureHelper2.updateEffectiveAreaPercent(i4);
                }
                RecyclerViewExposureHelper recyclerViewExposureHelper3 = resultGameTagFragment.getExposureHelper();
                if (recyclerViewExposureHelper3 != null) {
                    // A null emitted value fails here, but only when a helper exists.
                    Intrinsics.checkNotNull(num);
                    recyclerViewExposureHelper3.updateEffectiveExposureTime(num.intValue());
                }
                return unit;
            default:
                LoadStates loadStates = (LoadStates) obj;
                int i5 = ResultGameTagFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(resultGameTagFragment, "this$0");
                Intrinsics.checkNotNullParameter(loadStates, "it");
                if (Intrinsics.areEqual(loadStates.refresh, VisibleLoadingState.INSTANCE)) {
                    z = true;
                } else {
                    z = false;
                }
                // The spinner shows only while a refresh is in progress and the adapter holds no
                // items; every other state hides it.
                if (z && resultGameTagFragment.getAdapter().getItemCount() == 0) {
                    ResultAppBinding resultAppBinding = resultGameTagFragment.getBinding();
                    if (resultAppBinding != null) {
                        view = resultAppBinding.loadingProgress;
                    } else {
                        view = null;
                    }
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    ResultAppBinding resultAppBinding2 = resultGameTagFragment.getBinding();
                    if (resultAppBinding2 != null) {
                        view2 = resultAppBinding2.loadingProgress;
                    } else {
                        view2 = null;
                    }
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                    FlaggedBase flaggedBase = loadStates.append;
                    // Dividers are refreshed only once appending is idle or has failed.
                    if ((flaggedBase instanceof NotLoadingState) || (flaggedBase instanceof ErrorLoadState)) {
                        if (resultGameTagFragment.getAdapter().getItemCount() > 0) {
                            // Refresh the divider of the previous and the new last rows.
                            if (resultGameTagFragment.lastItemCount > 0) {
                                RecyclerView.Adapter adapter = resultGameTagFragment.getAdapter();
                                // With lastItemCount 10 and 20 items now, rows 8–9 and then rows
                                // 18–19 get the "show_divider" payload, and 20 is stored for the
                                // next load.
                                int i6 = resultGameTagFragment.lastItemCount;
                                adapter.notifyItemRangeChanged(i6 - 2, 2, "show_divider");
                            }
                            resultGameTagFragment.getAdapter().notifyItemRangeChanged(resultGameTagFragment.getAdapter().getItemCount() - 2, 2, "show_divider");
                            resultGameTagFragment.lastItemCount = resultGameTagFragment.getAdapter().getItemCount();
                        } else {
                            // With an empty list nothing is notified, and lastItemCount keeps its
                            // old value.
                            return unit;
                        }
                    }
                }
                return unit;
        }
    }
}
