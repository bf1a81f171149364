/*
 * View binding for the empty-state row of the download manager list, whose layout root is a
 * LinearLayout; both inflate overloads end in bind.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import androidx.viewbinding.ViewBinding;

public final class ItemDldManagerEmptyBinding implements ViewBinding {
    public final LinearLayout root;

    public ItemDldManagerEmptyBinding(LinearLayout root) {
        this.root = root;
    }

    public static ItemDldManagerEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDldManagerEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, and added to the parent only when attachToParent
        // is true.
        View view = inflater.inflate(R.layout.item_dld_manager_empty, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * A null view throws a NullPointerException with the message "rootView", and a root that is
     * not a LinearLayout fails at the cast.
     */
    public static ItemDldManagerEmptyBinding bind(View rootView) {
        if (rootView != null) {
            return new ItemDldManagerEmptyBinding((LinearLayout) rootView);
        } else {
            String message = "rootView";
            throw new NullPointerException(message);
        }
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
