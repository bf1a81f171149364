/*
 * A view binding for the see-more layout, whose root view is itself an HwTextView. It can wrap an
 * existing view or inflate the layout and optionally attach it to a parent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class SeeMoreBinding implements ViewBinding {

    public final HwTextView textView;

    public SeeMoreBinding(HwTextView hwTextView) {
        this.textView = hwTextView;
    }

    public static SeeMoreBinding bind(View view) {
        if (view != null) {
            // The root view is cast directly to HwTextView, so the layout's root must be that
            // widget, or a ClassCastException is thrown.
            return new SeeMoreBinding((HwTextView) view);
        }
        throw new NullPointerException("rootView");
    }

    public static SeeMoreBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SeeMoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout is always inflated unattached and then added manually only when requested.
        // With attach set to true the parent must be non-null, or addView throws.
        View viewInflate = layoutInflater.inflate(R.layout.include_see_more, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public final View getRoot() {
        return this.textView;
    }
}
