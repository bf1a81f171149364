/*
 * View binding for the search scope settings screen. It inflates the layout and resolves the blur
 * container, the settings card RecyclerView and the toolbar. inflate always inflates without
 * attaching, then adds the view to the parent only when asked. bind checks each required child in
 * turn and throws, naming the first id that is missing. The root view serves as both rootView and
 * hnBlurPattern.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.R;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchScopeBinding implements ViewBinding {
    public final HnBlurBasePattern rootView;
    public final HnBlurBasePattern hnBlurPattern;
    public final HwRecyclerView settingCardRecyclerview;
    public final HwToolbar toolbar;

    public SearchScopeBinding(HnBlurBasePattern hnBlurBasePattern, HnBlurBasePattern hnBlurBasePattern2, HwRecyclerView hwRecyclerView, HwToolbar hwToolbar) {
        this.rootView = hnBlurBasePattern;
        this.hnBlurPattern = hnBlurBasePattern2;
        this.settingCardRecyclerview = hwRecyclerView;
        this.toolbar = hwToolbar;
    }

    public static SearchScopeBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, no container supplies layout params and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public static SearchScopeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.setting_activity_search_scope, viewGroup, false);
        // When z is true the parent must be non-null, because the view is added to it here.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static SearchScopeBinding bind(View view) {
        // i holds the id being checked, so the exception names the first required view that was
        // not found.
        int i = R.id.hn_blur_content_view;
        // The content view is only checked for presence; the binding does not keep it.
        if ((HwColumnLinearLayout) ViewFinder.findChildViewById(R.id.hn_blur_content_view, view) != null) {
            // The cast is not checked, so the root of the layout must be a HnBlurBasePattern.
            HnBlurBasePattern hnBlurBasePattern = (HnBlurBasePattern) view;
            i = R.id.setting_card_recyclerview;
            HwRecyclerView hwRecyclerView = (HwRecyclerView) ViewFinder.findChildViewById(R.id.setting_card_recyclerview, view);
            if (hwRecyclerView != null) {
                i = R.id.toolbar;
                HwToolbar hwToolbar = (HwToolbar) ViewFinder.findChildViewById(R.id.toolbar, view);
                if (hwToolbar != null) {
                    return new SearchScopeBinding(hnBlurBasePattern, hnBlurBasePattern, hwRecyclerView, hwToolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
