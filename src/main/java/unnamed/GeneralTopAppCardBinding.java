/*
 * Binds the fixed top-app card layout to typed view fields. inflate loads
 * R.layout.general_top_app_card_fixed unattached, adds it to the parent itself when asked, and
 * passes it to bind. bind checks seven child IDs in order. It builds the binding only when all are
 * present and otherwise throws, naming the first missing ID.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.search.widget.exposure.view.InvalidClickRecycleView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class GeneralTopAppCardBinding implements ViewBinding {
    public final ConstraintLayout layoutTitle;
    public final RelativeLayout layoutMore;
    public final InvalidClickRecycleView rvApp;
    public final ExposureConstraintLayout rootView;
    public final HwTextView tvCardTitle;

    public GeneralTopAppCardBinding(ExposureConstraintLayout exposureConstraintLayout, RelativeLayout relativeLayout, ConstraintLayout constraintLayout, InvalidClickRecycleView invalidClickRecycleView, HwTextView hwTextView) {
        this.rootView = exposureConstraintLayout;
        this.layoutMore = relativeLayout;
        this.layoutTitle = constraintLayout;
        this.rvApp = invalidClickRecycleView;
        this.tvCardTitle = hwTextView;
    }

    public static GeneralTopAppCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static GeneralTopAppCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false so that bind gets the card view itself; when z is true the
        // parent must be non-null for the addView below.
        View inflate = layoutInflater.inflate(R.layout.general_top_app_card_fixed, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static GeneralTopAppCardBinding bind(View view) {
        // i tracks the ID currently being checked, so the exception can name the one that failed.
        int i = R.id.iv_more;
        // iv_more, line and tv_more are only checked for presence and get no field, so code that
        // needs them must look them up itself.
        if (((HwImageView) ViewFinder.findChildViewById(R.id.iv_more, view)) != null) {
            i = R.id.layout_more;
            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.layout_more, view);
            if (relativeLayout != null) {
                i = R.id.layout_title;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.layout_title, view);
                if (constraintLayout != null) {
                    i = R.id.line;
                    if (ViewFinder.findChildViewById(R.id.line, view) != null) {
                        i = R.id.rvApp;
                        InvalidClickRecycleView invalidClickRecycleView = (InvalidClickRecycleView) ViewFinder.findChildViewById(R.id.rvApp, view);
                        if (invalidClickRecycleView != null) {
                            i = R.id.tvCardTitle;
                            HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.tvCardTitle, view);
                            if (hwTextView != null) {
                                i = R.id.tv_more;
                                if (((HwTextView) ViewFinder.findChildViewById(R.id.tv_more, view)) != null) {
                                    // The root is cast only after all seven lookups succeed; a
                                    // root of another type throws ClassCastException.
                                    return new GeneralTopAppCardBinding((ExposureConstraintLayout) view, relativeLayout, constraintLayout, invalidClickRecycleView, hwTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the resource name of i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
