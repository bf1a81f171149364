/*
 * View binding for the notice widget layout. It looks up every required child once and keeps
 * references to the button, error layout, image, tip view, progress bar and text view under a
 * ConstraintLayout root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class NoticeViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final HwButton errorButton;
    public final HwColumnLinearLayout errorLayout;
    public final HwImageView imageView;
    public final LinearLayout tipView;
    public final HwProgressBar progressBar;
    public final HwTextView textView;

    /**
     * Looks up the children one by one and stops at the first missing one. i always holds the ID
     * being looked up, so the exception names the view that is missing.
     */
    public static NoticeViewBinding bind(View view) {
        int i = R.id.errorButton;
        HwButton hwButton = (HwButton) ViewFinder.findChildViewById(R.id.errorButton, view);
        if (hwButton != null) {
            i = R.id.hcl_error;
            HwColumnLinearLayout hwColumnLinearLayout = (HwColumnLinearLayout) ViewFinder.findChildViewById(R.id.hcl_error, view);
            if (hwColumnLinearLayout != null) {
                i = R.id.imageView;
                HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.imageView, view);
                if (hwImageView != null) {
                    i = R.id.llTipView;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.llTipView, view);
                    if (linearLayout != null) {
                        i = R.id.progressBar;
                        HwProgressBar hwProgressBar = (HwProgressBar) ViewFinder.findChildViewById(R.id.progressBar, view);
                        if (hwProgressBar != null) {
                            i = R.id.textView;
                            HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.textView, view);
                            if (hwTextView != null) {
                                // varView must be present for the layout to be accepted, but the
                                // binding keeps no reference to it.
                                if (((FrameLayout) ViewFinder.findChildViewById(R.id.varView, view)) != null) {
                                    // The root is cast to ConstraintLayout, so binding a view of
                                    // another type throws ClassCastException.
                                    return new NoticeViewBinding((ConstraintLayout) view, hwButton, hwColumnLinearLayout, hwImageView, linearLayout, hwProgressBar, hwTextView);
                                }
                                i = R.id.varView;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; the message uses the resource name of
        // that child's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and does not attach, so the root's layout params are not generated
     * from a parent.
     */
    public static NoticeViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static NoticeViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation never attaches the view itself; when z is true the view is added to viewGroup
        // afterwards, so viewGroup must not be null in that case.
        View inflate = layoutInflater.inflate(R.layout.widget_notice_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public NoticeViewBinding(ConstraintLayout constraintLayout, HwButton hwButton, HwColumnLinearLayout hwColumnLinearLayout, HwImageView hwImageView, LinearLayout linearLayout, HwProgressBar hwProgressBar, HwTextView hwTextView) {
        this.rootView = constraintLayout;
        this.errorButton = hwButton;
        this.errorLayout = hwColumnLinearLayout;
        this.imageView = hwImageView;
        this.tipView = linearLayout;
        this.progressBar = hwProgressBar;
        this.textView = hwTextView;
    }
}
