package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.diff.BrvahAsyncDiffer;
import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.search.feature.aiso.view.WrapHeightExposureConstraintLayout;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// DeferredCall2LibraryCopies.java: kinds 0-3 of DeferredCall2 (same package), unchanged, kept out
// of the build (build-excludes.txt). Kind 0 is the ad SDK's slot-load lambda (com.hihonor.adsdk.base.h.a.a),
// kinds 1 and 2 BRVAH's async differ lambdas (its synthetic a/b members, which the served BRVAH 3.0.14 runs
// itself), kind 3 the head card's days-weather chart layout (AiHeadAdapter.chartCurve/WeatherDayAdapter
// fields; the written AiHeadObserver lays the days list out itself). Nothing in the tree creates these kinds
// (the tree creates kind 4, KitDataReportUtil's search call report).
final class DeferredCall2LibraryCopies implements Runnable {
    public final int kind;
    public final int arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object receiver;

    DeferredCall2LibraryCopies(Object obj, int i2, List list, Object obj2, Object obj3, int i3) {
        this.kind = i3;
        this.receiver = obj;
        this.arg0 = i2;
        this.arg1 = list;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.hihonor.adsdk.base.h.a.a((com.hihonor.adsdk.base.h.a) this.receiver, (AdSlot) this.arg1, (String) this.arg2, this.arg0,
                        (com.hihonor.adsdk.base.callback.e) this.arg3);
                return;
            case 1:
                BrvahAsyncDiffer.b((BrvahAsyncDiffer) this.receiver, (List) this.arg1, (List) this.arg2, this.arg0, (Runnable) this.arg3);
                return;
            case 2:
                BrvahAsyncDiffer.a((BrvahAsyncDiffer) this.receiver, this.arg0, (List) this.arg1, (androidx.recyclerview.widget.DiffUtil.DiffResult) this.arg2, (Runnable) this.arg3);
                return;
            case 3:
                WrapHeightExposureConstraintLayout wrapHeightExposureConstraintLayout = (WrapHeightExposureConstraintLayout) this.receiver;
                ArrayList arrayList = (ArrayList) this.arg1;
                AiHeadAdapter aiHeadAdapter = (AiHeadAdapter) this.arg2;
                WeatherDayAdapter weatherDayAdapter = (WeatherDayAdapter) this.arg3;
                Intrinsics.checkNotNullParameter(arrayList, "$weathers");
                Intrinsics.checkNotNullParameter(aiHeadAdapter, "this$0");
                Intrinsics.checkNotNullParameter(weatherDayAdapter, "$adapter");
                // Gives each column an equal share of the width, for at most arg0 visible columns;
                // both arg0 and an empty list give a zero divisor and throw. For example 1000 px
                // and min(5, 7) give 200 px per column.
                int measuredWidth = wrapHeightExposureConstraintLayout.getMeasuredWidth() / Math.min(this.arg0, arrayList.size());
                int size = arrayList.size();
                float[] fArr = new float[size];
                for (int i2 = 0; i2 < size; i2++) {
                    // Centre x of each column; with 200 px the centres are 100, 300, 500 and so
                    // on.
                    fArr[i2] = (measuredWidth * i2) + (measuredWidth / 2.0f);
                }
                ((ChartCurve) aiHeadAdapter.chartCurve.getValue()).updateData(arrayList, fArr);
                ChartCurve chartCurve = (ChartCurve) aiHeadAdapter.chartCurve.getValue();
                weatherDayAdapter.itemWidth = measuredWidth;
                weatherDayAdapter.chartStyle = chartCurve;
                // Width and chart style are set before the notify, so rebound rows use the new
                // values.
                weatherDayAdapter.notifyDataSetChanged();
                DaysWeatherBinding binding = aiHeadAdapter.binding;
                if (binding != null) {
                    RecyclerView recyclerView = binding.daysList;
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                    }
                }
                // Index of the first item flagged as current, or -1
                int indexOfFirst = 0;
                Iterator iterator = arrayList.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        indexOfFirst = -1;
                        break;
                    }
                    if (((WeatherItem) iterator.next()).current) {
                        break;
                    }
                    indexOfFirst++;
                }
                // Scrolls so the item before the current one is first in view; when the current
                // item is index 0 or missing, the list stays at 0.
                if (indexOfFirst >= 1) {
                    DaysWeatherBinding binding2 = aiHeadAdapter.binding;
                    RecyclerView.LayoutManager layoutManager = null;
                    RecyclerView recyclerView2 = binding2 != null ? binding2.daysList : null;
                    if (recyclerView2 != null) {
                        layoutManager = recyclerView2.getLayoutManager();
                    }
                    LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                    if (linearLayoutManager == null) {
                        return;
                    }
                    linearLayoutManager.scrollToPositionWithOffset(indexOfFirst - 1, 0);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
