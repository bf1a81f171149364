/*
 * Routes one global-layout callback to one of four targets, picked by the kind code fixed at
 * construction. Kind 0 refreshes an AiSearchAdapter, 1 makes a NestedParentRecyclerView adjust its
 * child container, 2 tells a WebpageStrategy2 to adjust its height, and any other value calls
 * onGlobalLayoutChanged on a LayoutListenerOwner.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedParentRecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public GlobalLayoutDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        Object obj = this.target;
        int i2;
        // The target is cast to the type its kind expects, so pairing a kind with the wrong target
        // object fails with a ClassCastException on the first layout pass.
        switch (i) {
            case 0:
                AiSearchAdapter aap = (AiSearchAdapter) obj;
                Intrinsics.checkNotNullParameter(aap, "this$0");

                aap.refreshAiSearch();
                return;
            case 1:
                NestedParentRecyclerView rvv = (NestedParentRecyclerView) obj;
                i2 = NestedParentRecyclerView.INITIAL_VALUE;

                Intrinsics.checkNotNullParameter(rvv, "this$0");
                rvv.adjustChildContainer(true);
                return;
            case 2:
                WebpageStrategy2 d = (WebpageStrategy2) obj;
                int i3 = WebpageStrategy2.NONE;
                Intrinsics.checkNotNullParameter(d, "this$0");
                d.adjustHeight();
                return;
            default:
                LayoutListenerOwner owner = (LayoutListenerOwner) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onGlobalLayoutChanged();
                return;
        }
    }
}
