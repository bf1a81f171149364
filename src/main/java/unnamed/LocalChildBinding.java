/*
 * Binds the layout_local_child view tree to typed fields: an expand button, a child recycler view,
 * and the root linear layout that getRoot returns. The inflate overloads inflate the layout,
 * optionally attach it to the parent, and pass it to bind. bind looks up both children by id and
 * throws if either is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class LocalChildBinding implements ViewBinding {
    public final HwTextView btnExpand;
    public final InvalidClickHwRecycleView childList;
    public final ExposureLinearLayout expandRoot;

    public LocalChildBinding(ExposureLinearLayout exposureLinearLayout, InvalidClickHwRecycleView invalidClickHwRecycleView, HwTextView hwTextView) {
        this.expandRoot = exposureLinearLayout;
        this.btnExpand = hwTextView;
        this.childList = invalidClickHwRecycleView;
    }

    public static LocalChildBinding bind(View view) {
        // i always holds the id being searched, so the exception names the first view not found.
        // For example, if btnExpand exists but local_child_rv does not, the message names
        // local_child_rv.
        int i = R.id.btnExpand;
        HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.btnExpand, view);
        if (hwTextView != null) {
            i = R.id.local_child_rv;
            InvalidClickHwRecycleView invalidClickHwRecycleView = (InvalidClickHwRecycleView) ViewFinder.findChildViewById(R.id.local_child_rv, view);
            if (invalidClickHwRecycleView != null) {
                // The bound view itself is cast to the root type, so the layout's root must be an
                // ExposureLinearLayout.
                return new LocalChildBinding((ExposureLinearLayout) view, invalidClickHwRecycleView, hwTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LocalChildBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LocalChildBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false keeps the inflated root as the return value; it is
        // added to the parent by hand only when z is true.
        View inflate = layoutInflater.inflate(R.layout.layout_local_child, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.expandRoot;
    }
}
