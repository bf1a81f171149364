/*
 * View binding for the divider_line layout, holding only its root view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import androidx.viewbinding.ViewBinding;

public final class DividerLineBinding implements ViewBinding {
    public final View rootView;

    public DividerLineBinding(View view) {
        this.rootView = view;
    }

    public static DividerLineBinding bind(View view) {
        // A null view is rejected here rather than producing a binding with no root.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new DividerLineBinding(view);
    }

    public static DividerLineBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static DividerLineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false and added by hand when z is true, so z true needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.divider_line, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
