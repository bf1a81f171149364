/*
 * View binding for the privacy change dialog title layout: inflate creates the layout, attaches it
 * to a parent on request, and passes it to bind, which finds the cn_title text view and pairs it
 * with the root column layout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class PrivacyChangeDialogTitleBinding implements ViewBinding {
    public final HwColumnLinearLayout rootLayout;
    public final HwTextView titleView;

    public static PrivacyChangeDialogTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PrivacyChangeDialogTitleBinding bind(View view) {
        HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.cn_title, view);
        if (hwTextView != null) {
            return new PrivacyChangeDialogTitleBinding((HwColumnLinearLayout) view, hwTextView);
        }
        // A layout without cn_title fails here, with the resource name in the message, rather than
        // later through a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cn_title)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public PrivacyChangeDialogTitleBinding(HwColumnLinearLayout hwColumnLinearLayout, HwTextView hwTextView) {
        this.rootLayout = hwColumnLinearLayout;
        this.titleView = hwTextView;
    }

    public static PrivacyChangeDialogTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so the returned view is the layout's own root, which bind
        // casts; attaching in inflate would return the parent instead. Passing true needs a
        // non-null parent.
        View inflate = layoutInflater.inflate(R.layout.privacy_change_dialog_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
