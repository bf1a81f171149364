/*
 * Inflates the result-fragment layout and binds its required views. The inflate methods create the
 * view tree, and bind checks that the recycler and the view stub are present. Only the root and
 * the recycler are kept as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.ResultRecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentResultBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ResultRecyclerView recyclerView;

    public FragmentResultBinding(RelativeLayout relativeLayout, ResultRecyclerView resultRecyclerView) {
        this.rootView = relativeLayout;
        this.recyclerView = resultRecyclerView;
    }

    public static FragmentResultBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the layout gets no parent LayoutParams and is not attached.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentResultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is always inflated unattached and then added by hand when z is true. A true z
        // with a null viewGroup therefore fails at addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_result, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentResultBinding bind(View view) {
        // i records which ID is being checked, so the exception names the first required view that
        // is missing.
        int i = R.id.fragmentRecycler;
        ResultRecyclerView resultRecyclerView = (ResultRecyclerView) ViewFinder.findChildViewById(R.id.fragmentRecycler, view);
        if (resultRecyclerView != null) {
            i = R.id.resultView_stub;
            // The view stub must exist for the bind to succeed, but it is not stored.
            if (((ViewStub) ViewFinder.findChildViewById(R.id.resultView_stub, view)) != null) {
                return new FragmentResultBinding((RelativeLayout) view, resultRecyclerView);
            }
        }
        // Reached when either lookup returns null. The message gives the resource name of the
        // missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
