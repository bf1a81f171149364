/*
 * View binding for the setting_set_view layout: a LinearLayout root holding two Space views, top
 * and bottom. inflate builds the layout and calls bind. bind looks up both spaces by id and throws
 * if either is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import com.hihonor.search.R;
import androidx.viewbinding.ViewBinding;

public final class SettingSetViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Space viewBottom;
    public final Space viewTop;

    public SettingSetViewBinding(LinearLayout linearLayout, Space space, Space space2) {
        this.rootView = linearLayout;
        this.viewBottom = space;
        this.viewTop = space2;
    }

    public static SettingSetViewBinding bind(View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        // i tracks the id being looked up, so the exception names the first missing one, e.g.
        // view_top when only it is absent.
        int i = R.id.view_bottom;
        Space space = (Space) ViewFinder.findChildViewById(i, view);
        if (space != null) {
            i = R.id.view_top;
            Space space2 = (Space) ViewFinder.findChildViewById(i, view);
            if (space2 != null) {
                return new SettingSetViewBinding(linearLayout, space, space2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SettingSetViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static SettingSetViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching, so layout params come from the parent; attaching happens
        // below, and only when asked.
        View inflate = layoutInflater.inflate(R.layout.setting_set_view, viewGroup, false);
        // When attach is true the parent must be non-null, since addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
