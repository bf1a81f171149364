/*
 * Binds the agreement page layout to typed fields. inflate loads the layout and optionally adds it
 * to a parent, then bind looks up the scroll view, list and toolbar by ID under the root. The root
 * itself is cast to the blur pattern. bind throws a NullPointerException naming the first ID it
 * cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.R;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * View binding over setting_tripartite_agreement (the third-party agreement page): the blur pattern
 * root, the scroll view it blurs under, the agreement list inside it and the toolbar.
 */
public final class TripartiteBinding implements ViewBinding {
    public final HnBlurBasePattern rootView;
    public final HnBlurBasePattern blurPattern;
    public final HwScrollView scrollView;
    public final HwRecyclerView recyclerView;
    public final HwToolbar toolbar;

    public TripartiteBinding(HnBlurBasePattern rootView, HwScrollView scrollView, HwRecyclerView recyclerView,
            HwToolbar toolbar) {
        this.rootView = rootView;
        // blurPattern is the same object as rootView, because the layout's root is the blur
        // pattern.
        this.blurPattern = rootView;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static TripartiteBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TripartiteBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attach) {
        // Passing parent with attach false gives the view the parent's layout params, while bind
        // still receives the layout's own root rather than the parent.
        View view = layoutInflater.inflate(R.layout.setting_tripartite_agreement, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TripartiteBinding bind(View view) {
        // id is reassigned before each lookup, so a failure names that ID; for example, a missing
        // toolbar reports R.id.toolbar's resource name.
        int id = R.id.scroll_view;
        HwScrollView scrollView = (HwScrollView) ViewFinder.findChildViewById(id, view);
        if (scrollView != null) {
            id = R.id.recycler_view;
            HwRecyclerView recyclerView = (HwRecyclerView) ViewFinder.findChildViewById(id, view);
            if (recyclerView != null) {
                id = R.id.toolbar;
                HwToolbar toolbar = (HwToolbar) ViewFinder.findChildViewById(id, view);
                if (toolbar != null) {
                    // The cast requires the layout's root to be an HnBlurBasePattern; any other
                    // root type throws ClassCastException.
                    return new TripartiteBinding((HnBlurBasePattern) view, scrollView, recyclerView, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
