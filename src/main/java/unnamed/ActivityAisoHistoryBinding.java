/*
 * Inflates the activity_aiso_history layout and binds its required child views into final fields,
 * with the inflated root itself typed as HnBlurBasePattern. Both inflate overloads end in bind,
 * which looks up each child by id through ViewFinder and throws a NullPointerException naming the
 * first id it cannot find. The root view is kept twice, as root and blurBackground, and the
 * loading_view child gets its own LoadingViewBinding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.R;
import com.hihonor.search.feature.web.presentation.view.BottomToolBar;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityAisoHistoryBinding implements ViewBinding {
    public final BottomToolBar bottomToolBar;
    public final HnBlurBasePattern blurBackground;
    public final LinearLayout emptyView;
    public final HwRecyclerView historyList;
    public final LoadingViewBinding loadingView;
    /**
     * The same object as blurBackground; getRoot returns it.
     */
    public final HnBlurBasePattern root;
    public final HwToolbar toolbar;

    public static ActivityAisoHistoryBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so no parent layout params are applied and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAisoHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToRoot false, then attaches by hand only when z is true;
        // viewGroup must be non-null in that case or addView throws.
        View inflate = layoutInflater.inflate(R.layout.activity_aiso_history, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ActivityAisoHistoryBinding(HnBlurBasePattern hnBlurBasePattern, BottomToolBar bottomToolBar, LinearLayout linearLayout, HwRecyclerView hwRecyclerView, HnBlurBasePattern hnBlurBasePattern2, LoadingViewBinding loadingViewBinding, HwToolbar hwToolbar) {
        this.root = hnBlurBasePattern;
        this.bottomToolBar = bottomToolBar;
        this.emptyView = linearLayout;
        this.historyList = hwRecyclerView;
        this.blurBackground = hnBlurBasePattern2;
        this.loadingView = loadingViewBinding;
        this.toolbar = hwToolbar;
    }

    public static ActivityAisoHistoryBinding bind(View view) {
        // i holds the id being looked up, so if the chain falls through, the exception names the
        // first missing view; for example, if empty_view is absent, i is R.id.empty_view at the
        // throw.
        int i = R.id.bottomToolBar;
        BottomToolBar bottomToolBar = (BottomToolBar) ViewFinder.findChildViewById(R.id.bottomToolBar, view);
        if (bottomToolBar != null) {
            i = R.id.empty_view;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.empty_view, view);
            if (linearLayout != null) {
                i = R.id.historyRV;
                HwRecyclerView hwRecyclerView = (HwRecyclerView) ViewFinder.findChildViewById(R.id.historyRV, view);
                if (hwRecyclerView != null) {
                    // The root is cast without a check, so a layout whose root is not an
                    // HnBlurBasePattern fails here with ClassCastException rather than the
                    // missing-view exception.
                    HnBlurBasePattern hnBlurBasePattern = (HnBlurBasePattern) view;
                    i = R.id.loading_view;
                    View findView = ViewFinder.findChildViewById(R.id.loading_view, view);
                    if (findView != null) {
                        // The included loading layout is bound through its own binding class,
                        // which does its own child lookups.
                        LoadingViewBinding bind = LoadingViewBinding.bind(findView);
                        i = R.id.toolbar;
                        HwToolbar hwToolbar = (HwToolbar) ViewFinder.findChildViewById(R.id.toolbar, view);
                        if (hwToolbar != null) {
                            // hnBlurBasePattern is passed twice and fills both root and
                            // blurBackground.
                            return new ActivityAisoHistoryBinding(hnBlurBasePattern, bottomToolBar, linearLayout, hwRecyclerView, hnBlurBasePattern, bind, hwToolbar);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
