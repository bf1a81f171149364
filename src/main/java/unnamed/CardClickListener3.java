/*
 * Handles clicks on the hot-search card's see-more and change controls, with kind picking the
 * branch: 0 for the bottom see-more, 1 for the bottom change, 2 for the title, and every other
 * value for the top change. Each branch opens the click instrumentation, null-checks the holder
 * and view, and drops the click with a logged warning when ClickThrottle reports it as too fast
 * for a window of 300. Accepted clicks go to the holder's onClickMore or to
 * HotSearchExposureReporter.handleHotSearch, and the see-more branches may update the see-more red
 * dot with state 2. Every return path calls onClickEventExit, so each enter is paired with an
 * exit.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.SeeMore;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class CardClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the holder is fixed per listener, so one holder can own
     * several listeners with different kinds.
     */
    public final int kind;
    public final BaseHotSearchViewHolder holder;

    public CardClickListener3(BaseHotSearchViewHolder baseHotSearchViewHolder, int i) {
        this.kind = i;
        this.holder = baseHotSearchViewHolder;
    }

    @Override
    public final void onClick(View view) {
        SeeMore seeMore;
        int i = this.kind;
        BaseHotSearchViewHolder baseHotSearchViewHolder = this.holder;
        switch (i) {
            case 0:
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(baseHotSearchViewHolder, "this$0");
                Intrinsics.checkNotNull(view);
                // The throttle check runs before any action, so a double tap inside the window
                // acts only once; the exit call before return keeps the instrumentation balanced.
                if (ClickThrottle.isFastClick(300, view)) {
                    LogUtils.INSTANCE.w("Hot_BaseVh", "bottom seeMore Click isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // false marks a see-more from the bottom control; the title branch passes true.
                baseHotSearchViewHolder.onClickMore(false);
                RecyclerHolder recyclerHolder = baseHotSearchViewHolder.binding;
                if (recyclerHolder != null) {
                    View view2 = recyclerHolder.secondaryView;
                    // The red dot is updated only when the binding and its secondary view exist
                    // and that view is visible; otherwise it is skipped without error.
                    if (view2 != null && view2.getVisibility() == View.VISIBLE) {
                        HotSearchController config = HotSearchController.INSTANCE;
                        HotSearchController.updateSeeMoreRedDot(2);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 1:
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(baseHotSearchViewHolder, "this$0");
                Intrinsics.checkNotNull(view);
                if (ClickThrottle.isFastClick(300, view)) {
                    LogUtils.INSTANCE.w("Hot_BaseVh", "bottom Change click isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else {
                    // Passes whether the holder is an AppsAreaViewHolder, plus false for this
                    // bottom control; the default branch passes true for the top one.
                    HotSearchExposureReporter.handleHotSearch(baseHotSearchViewHolder.hotSearch, (HotSearchViewModel) baseHotSearchViewHolder.areaLazy.getValue(), baseHotSearchViewHolder instanceof AppsAreaViewHolder, false);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            case 2:
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(baseHotSearchViewHolder, "this$0");
                Intrinsics.checkNotNull(view);
                if (ClickThrottle.isFastClick(300, view)) {
                    LogUtils.INSTANCE.w("Hot_BaseVh", "title Click isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                HotSearchController abConfig = HotSearchController.INSTANCE;
                String str = baseHotSearchViewHolder.hotAbStyle;
                IHotSearch iHotSearch = baseHotSearchViewHolder.hotSearch;
                // The title click tries three outcomes in order: full see-more if
                // isSeeMoreAllowed, in-list see-more if isSeeMoreInListAllowed, otherwise an
                // invalid-click hint for the activity. Only the first updates the red dot, and
                // only when the primary view is visible.
                if (HotSearchController.isSeeMoreAllowed(str, iHotSearch)) {
                    // The see-more payload is logged via longLog; a null hot search or null
                    // seeMore logs null instead of failing.
                    LogUtils.INSTANCE.longLog("Hot_BaseVh", "clickMore", (iHotSearch == null || (seeMore = iHotSearch.seeMore()) == null) ? null : seeMore.toString(), true);
                    baseHotSearchViewHolder.onClickMore(true);
                    RecyclerHolder recyclerHolder2 = baseHotSearchViewHolder.binding;
                    if (recyclerHolder2 != null) {
                        View view3 = recyclerHolder2.primaryView;
                        if (view3 != null && view3.getVisibility() == View.VISIBLE) {
                            HotSearchController.updateSeeMoreRedDot(2);
                        }
                    }
                } else if (HotSearchController.isSeeMoreInListAllowed(str, baseHotSearchViewHolder.hotSearch)) {
                    baseHotSearchViewHolder.onClickMore(true);
                } else {
                    String str2 = InvalidClickHelper.tag;
                    InvalidClickHelper.onInvalidClick(baseHotSearchViewHolder.activity);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(baseHotSearchViewHolder, "this$0");
                Intrinsics.checkNotNull(view);
                if (ClickThrottle.isFastClick(300, view)) {
                    LogUtils.INSTANCE.w("Hot_BaseVh", "top Change click isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else {
                    HotSearchExposureReporter.handleHotSearch(baseHotSearchViewHolder.hotSearch, (HotSearchViewModel) baseHotSearchViewHolder.areaLazy.getValue(), baseHotSearchViewHolder instanceof AppsAreaViewHolder, true);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
        }
    }
}
