/*
 * Wraps the inflated prpr_expand_your_business layout in one object that holds its root frame and
 * four children, so a page inflates or binds once and then reaches the column layout, toolbar,
 * tips text and list through fields. Both inflate paths end in bind, which does every id lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * View binding of the expansion (privacy options) page, prpr_expand_your_business: a column layout
 * with the toolbar, the tips text and the switch list.
 */
public final class ActivityExpansionBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts the given root to FrameLayout, so a root of another type
     * throws ClassCastException.
     */
    public final FrameLayout root;
    public final HwColumnLinearLayout columnLayout;
    public final HwToolbar toolbar;
    public final TextView tipsView;
    public final HwRecyclerView recyclerView;

    private ActivityExpansionBinding(FrameLayout root, HwColumnLinearLayout columnLayout, HwToolbar toolbar,
            TextView tipsView, HwRecyclerView recyclerView) {
        this.root = root;
        this.columnLayout = columnLayout;
        this.toolbar = toolbar;
        this.tipsView = tipsView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityExpansionBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container.
        return bind(inflater.inflate(R.layout.prpr_expand_your_business, null, false));
    }

    public static ActivityExpansionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only shapes its layout parameters; the view is added
        // separately below when requested.
        View root = inflater.inflate(R.layout.prpr_expand_your_business, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityExpansionBinding bind(View rootView) {
        return new ActivityExpansionBinding((FrameLayout) rootView,
                ViewFinder.findChildViewById(R.id.column_layout, rootView),
                ViewFinder.findChildViewById(R.id.toolbar, rootView),
                ViewFinder.findChildViewById(R.id.tips_view, rootView),
                ViewFinder.findChildViewById(R.id.recycler_view, rootView));
    }
}
