/*
 * View binding for the no-result layout, whose root must be a LinearLayout. Both inflate paths end
 * in bind, which wraps that root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import androidx.viewbinding.ViewBinding;

public final class LayoutNoResultBinding implements ViewBinding {

    public final LinearLayout rootView;

    public LayoutNoResultBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static LayoutNoResultBinding inflate(LayoutInflater inflater) {
        return LayoutNoResultBinding.inflate(inflater, null, false);
    }

    public static LayoutNoResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching still lets a non-null parent supply layout params; attaching
        // is done separately so that the returned root is the inflated view and not the parent.
        View root = inflater.inflate(R.layout.layout_no_result, parent, false);
        if (attachToParent) {
            // When attachToParent is true, the parent must be non-null, or this call throws.
            parent.addView(root);
        }

        return LayoutNoResultBinding.bind(root);
    }

    public static LayoutNoResultBinding bind(View rootView) {
        // A root that is not a LinearLayout fails with ClassCastException on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutNoResultBinding((LinearLayout) rootView);
    }

}
