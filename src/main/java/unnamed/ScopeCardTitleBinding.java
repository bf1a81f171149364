/*
 * View binding for a LinearLayout row whose title is an HwTextView, inflated from
 * setting_item_scope_card_title. Both inflate overloads end in bind, which finds the title child
 * and wraps it with the root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ScopeCardTitleBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final HwTextView titleView;

    /**
     * Inflates detached, with no parent to supply layout params.
     */
    public static ScopeCardTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ScopeCardTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached, and z alone decides whether it is added. Passing z true
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.setting_item_scope_card_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ScopeCardTitleBinding(LinearLayout linearLayout, HwTextView hwTextView) {
        this.rootView = linearLayout;
        this.titleView = hwTextView;
    }

    public static ScopeCardTitleBinding bind(View view) {
        HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.hwsubheader_title_left, view);
        // A layout lacking the title ID fails at once, with the resource name in the message,
        // instead of yielding a binding with a null field.
        if (hwTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.hwsubheader_title_left)));
        }
        // Assumes the view passed in is the layout's LinearLayout root; any other view type throws
        // ClassCastException.
        return new ScopeCardTitleBinding((LinearLayout) view, hwTextView);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
