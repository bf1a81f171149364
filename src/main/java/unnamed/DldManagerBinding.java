/*
 * Gives typed access to the views of the activity_dld_manager layout. inflate creates the layout
 * without attaching it, adds it to parent only when asked, and then hands the root to bind. bind
 * looks up the bottom toolbar, the list and the toolbar by ID in that order and returns a binding
 * only if all three are found. Otherwise it throws a NullPointerException naming the first ID that
 * was not found.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.R;
import com.hihonor.search.feature.web.presentation.view.BottomToolBar;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DldManagerBinding implements ViewBinding {
    public final BottomToolBar bottomToolBar;
    public final HwRecyclerView dldListView;
    public final HnBlurBasePattern pattern;
    public final HnBlurBasePattern rootView;
    public final HwToolbar toolbar;

    public DldManagerBinding(HnBlurBasePattern rootView, BottomToolBar bottomToolBar, HwRecyclerView dldListView, HnBlurBasePattern pattern, HwToolbar toolbar) {
        this.rootView = rootView;
        this.bottomToolBar = bottomToolBar;
        this.dldListView = dldListView;
        this.pattern = pattern;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static DldManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added with
     * parent.addView after inflation rather than by the inflater.
     */
    public static DldManagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dld_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DldManagerBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so the error below names the first
        // view that was not found; later lookups are skipped once one fails.
        int id = R.id.bottomToolBar;
        BottomToolBar bottomToolBar = (BottomToolBar) ViewFinder.findChildViewById(id, rootView);
        if (bottomToolBar != null) {
            id = R.id.dldListView;
            HwRecyclerView dldListView = (HwRecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (dldListView != null) {
                // The root view itself serves as pattern and as rootView. It must be an
                // HnBlurBasePattern, or these casts throw ClassCastException.
                HnBlurBasePattern pattern = (HnBlurBasePattern) rootView;
                id = R.id.toolbar;
                HwToolbar toolbar = (HwToolbar) ViewFinder.findChildViewById(id, rootView);
                if (toolbar != null) {
                    return new DldManagerBinding((HnBlurBasePattern) rootView, bottomToolBar, dldListView, pattern, toolbar);
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the ID of that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
