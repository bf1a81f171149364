/*
 * Inflates the personalised services layout and keeps typed references to its root and five child
 * views, each looked up by id once at inflation. The one-argument inflate delegates with no parent
 * and no attaching.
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
 * View binding of the personalised services page (personalized_services): a column layout with
 * the toolbar, the page title and description, and the switch list.
 */
public final class PersonalizedServicesBinding implements ViewBinding {
    public final FrameLayout root;
    public final HwColumnLinearLayout columnLayout;
    public final HwToolbar toolbar;
    public final TextView horizontalTitle;
    public final TextView horizontalDesc;
    public final HwRecyclerView recyclerView;

    private PersonalizedServicesBinding(FrameLayout root, HwColumnLinearLayout columnLayout, HwToolbar toolbar,
            TextView horizontalTitle, TextView horizontalDesc, HwRecyclerView recyclerView) {
        this.root = root;
        this.columnLayout = columnLayout;
        this.toolbar = toolbar;
        this.horizontalTitle = horizontalTitle;
        this.horizontalDesc = horizontalDesc;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PersonalizedServicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PersonalizedServicesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the parent supply layout params, while the caller's
        // flag alone decides whether the view is added below.
        View root = inflater.inflate(R.layout.personalized_services, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast to FrameLayout, so the layout's top element must be one; each child id
        // is resolved within that root.
        return new PersonalizedServicesBinding((FrameLayout) root,
                ViewFinder.findChildViewById(R.id.column_layout, root),
                ViewFinder.findChildViewById(R.id.toolbar, root),
                ViewFinder.findChildViewById(R.id.horizontal_title, root),
                ViewFinder.findChildViewById(R.id.horizontal_desc, root),
                ViewFinder.findChildViewById(R.id.recycler_view, root));
    }
}
