/*
 * Builds the home page view tree in code and returns its root: a full-size swipe refresh layout
 * holding a full-size recycler view and two view stubs, one for the hot-search indicator and one
 * for a to-top button pinned to the bottom end corner. The stubs create nothing until inflated
 * later; each then replaces itself with its layout, which takes the given inflated id. Every view
 * gets a resource id so other code can find it by id.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.HomeAndMatchRecyclerView;
import com.hihonor.search.feature.mainpage.presentation.view.MySwipeRefreshLayout;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;

public final class HomeFloorLayoutFactory extends RequestCallback {
    @Override
    public final View createView(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        MySwipeRefreshLayout mySwipeRefreshLayout = new MySwipeRefreshLayout(ctx);
        mySwipeRefreshLayout.setId(R.id.swipeRefreshLayout);
        mySwipeRefreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mySwipeRefreshLayout.setPadding(0, 0, 0, 0);
        mySwipeRefreshLayout.setProgressBarColor(ctx.getColor(R.color.magic_color_progress_translucent));

        HomeAndMatchRecyclerView homeAndMatchRecyclerView = new HomeAndMatchRecyclerView(ctx);
        homeAndMatchRecyclerView.setId(R.id.fragmentRecycler);
        homeAndMatchRecyclerView.setNestedScrollingEnabled(false);
        Object result;
        // A failure while setting the layout manager is caught and logged, not thrown, so the tree
        // is still returned, with the recycler left without a layout manager.
        try {
            homeAndMatchRecyclerView.setLayoutManager(new LinearLayoutManager(ctx));
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            LogUtils.INSTANCE.e(error);
        }
        mySwipeRefreshLayout.addView(homeAndMatchRecyclerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ViewStub viewStub = new ViewStub(ctx);
        viewStub.setId(R.id.hotSearch_indicator_stub);
        // After inflation the stub's id is gone from the tree, so lookups must use
        // fl_hotSearch_indicator instead of hotSearch_indicator_stub.
        viewStub.setInflatedId(R.id.fl_hotSearch_indicator);
        viewStub.setLayoutResource(R.layout.layout_hotsearch_indicator_view);
        mySwipeRefreshLayout.addView(viewStub, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ViewStub viewStub2 = new ViewStub(ctx);
        viewStub2.setId(R.id.to_top_button_view_stub);
        viewStub2.setInflatedId(R.id.to_top_button);
        viewStub2.setLayoutResource(R.layout.button_refresh);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // BOTTOM | END pins the button to the bottom end corner.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        // The bottom margin comes from a dimension resource, converted to whole pixels.
        layoutParams.bottomMargin = mySwipeRefreshLayout.getContext().getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_middle);
        mySwipeRefreshLayout.addView(viewStub2, layoutParams);
        return mySwipeRefreshLayout;
    }

    /**
     * The int is only passed to the superclass.
     */
    public HomeFloorLayoutFactory(int i) {
        super(i);
    }
}
