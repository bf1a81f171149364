/*
 * View binding for the recommend-area bottom layout. inflate builds the layout and can attach it
 * to a parent. bind looks up the required recycler view by ID and casts the root to
 * ExposureFrameLayout. If the recycler view is missing, bind throws a NullPointerException that
 * names the resource.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureFrameLayout;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutRecommendAreaBottomBinding implements ViewBinding {
    public final ExposureFrameLayout rootView;
    public final HwRecyclerView recyclerView;

    public LayoutRecommendAreaBottomBinding(ExposureFrameLayout root, HwRecyclerView recyclerView) {
        this.rootView = root;
        this.recyclerView = recyclerView;
    }

    public static LayoutRecommendAreaBottomBinding inflate(LayoutInflater inflater) {
        // Passes no parent and does not attach, so the layout params of the XML root are not
        // resolved against a parent.
        return inflate(inflater, null, false);
    }

    public static LayoutRecommendAreaBottomBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean z) {
        // Always inflates with attachToRoot false and adds the view by hand when z is true; root
        // must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.layout_recommend_area_bottom, root, false);
        if (z) {
            root.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutRecommendAreaBottomBinding bind(View root) {
        // Looks up bottom_recyclerView under root; the cast assumes that ID belongs to an
        // HwRecyclerView.
        HwRecyclerView recyclerView = (HwRecyclerView) ViewFinder.findChildViewById(R.id.bottom_recyclerView, root);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.bottom_recyclerView)));
        }
        // The root cast throws ClassCastException if the layout's root view is not an
        // ExposureFrameLayout.
        return new LayoutRecommendAreaBottomBinding((ExposureFrameLayout) root, recyclerView);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
