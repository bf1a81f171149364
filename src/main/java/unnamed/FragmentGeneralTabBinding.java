/*
 * Binds a layout whose root is an ExposureFrameLayout holding a NestedChildRecyclerView list. Both
 * inflate overloads inflate the layout and hand it to bind. bind looks up the list by ID and fails
 * at once if the list is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildRecyclerView;
import com.hihonor.search.widget.exposure.view.ExposureFrameLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentGeneralTabBinding implements ViewBinding {
    public final ExposureFrameLayout root;
    public final NestedChildRecyclerView listView;

    public FragmentGeneralTabBinding(ExposureFrameLayout rootView,
                                     NestedChildRecyclerView listView) {
        this.root = rootView;
        this.listView = listView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentGeneralTabBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attachToParent false. The view is added to parent afterwards only
     * when attachToParent is true, so the binding's root is the inflated view rather than the
     * parent.
     */
    public static FragmentGeneralTabBinding inflate(final LayoutInflater inflater,
                                                    final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_general_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's root view, since it is cast to ExposureFrameLayout; any other
     * view type throws ClassCastException.
     */
    public static FragmentGeneralTabBinding bind(View rootView) {
        int id;
        id = R.id.generalListView;
        NestedChildRecyclerView listView = (NestedChildRecyclerView) ViewFinder.findChildViewById(R.id.generalListView, rootView);
        // A missing list throws NullPointerException whose message is "Missing required view with
        // ID: " followed by the full resource name of generalListView.
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        return new FragmentGeneralTabBinding((ExposureFrameLayout) rootView, listView);
    }
}
