/*
 * Binds the fragment_new_result layout. It inflates the layout, checks that the required child
 * views exist, and keeps the root RelativeLayout and the ResultRecyclerView for direct access.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.ResultRecyclerView;

/**
 * fragment_new_result布局的视图绑定
 */
public final class FragmentNewResultBinding implements ViewBinding {
    /**
     * 布局中的根View{@link RelativeLayout}
     */
    public final RelativeLayout root;
    public final ResultRecyclerView listView;

    public static FragmentNewResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNewResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false and added afterwards, so the parent can
        // supply layout params without attaching the view twice. The one-argument inflate passes a
        // null parent.
        View root = inflater.inflate(R.layout.fragment_new_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FragmentNewResultBinding(RelativeLayout root,
                                    ResultRecyclerView listView) {
        this.root = root;
        this.listView = listView;
    }

    public static FragmentNewResultBinding bind(View view) {
        // id is reassigned before each lookup, so the exception names the first view that is
        // missing. The view stub must exist even though the binding does not keep it.
        int id = R.id.listView;
        ResultRecyclerView listView = (ResultRecyclerView) ViewFinder.findChildViewById(id, view);
        if (listView != null) {
            id = R.id.resultView_stub;
            ViewStub resultViewStub = (ViewStub) ViewFinder.findChildViewById(id, view);
            if (resultViewStub != null) {
                return new FragmentNewResultBinding((RelativeLayout) view, listView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
