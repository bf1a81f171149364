/*
 * Binds the dialog_neg_feedback layout: inflate builds the view and bind looks up the reason list
 * and the subtitle text under the root, which must be a LinearLayout. Both entry points throw
 * NullPointerException naming the first child id that cannot be found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class NegFeedbackDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final HwRecyclerView rvReason;
    public final HwTextView tvFeedbackSubTitle;

    public NegFeedbackDialogBinding(LinearLayout linearLayout, HwRecyclerView hwRecyclerView, HwTextView hwTextView) {
        this.rootView = linearLayout;
        this.rvReason = hwRecyclerView;
        this.tvFeedbackSubTitle = hwTextView;
    }

    public static NegFeedbackDialogBinding bind(View view) {
        // i holds the id being searched for, so the exception names whichever view was missing;
        // the reason list is checked first.
        int i = R.id.rv_reason;
        HwRecyclerView hwRecyclerView = (HwRecyclerView) ViewFinder.findChildViewById(R.id.rv_reason, view);
        if (hwRecyclerView != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.tv_feedback_sub_title, view);
            if (hwTextView != null) {
                return new NegFeedbackDialogBinding(linearLayout, hwRecyclerView, hwTextView);
            }
            i = R.id.tv_feedback_sub_title;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static NegFeedbackDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation never attaches; when z is true the view is added to viewGroup afterwards, and
        // either way the root then goes through bind.
        View inflate = layoutInflater.inflate(R.layout.dialog_neg_feedback, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static NegFeedbackDialogBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from one.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
