/*
 * Inflates the general_top_app_card_fold layout and binds its child views into final fields, with
 * the root typed as ExposureConstraintLayout. Both inflate overloads end in bind, which checks
 * each child by id in a fixed order through ViewFinder and throws a NullPointerException naming
 * the first id it cannot find. layout_title must exist, but no field keeps it.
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

public final class GeneralTopAppCardFoldBinding implements ViewBinding {
    public final HwImageView appMoreIcon;
    public final InvalidClickRecycleView appRecycler;
    public final View divider;
    public final RelativeLayout expandLayout;
    /**
     * Returned by getRoot; the same view that was inflated or passed to bind.
     */
    public final ExposureConstraintLayout root;
    public final HwTextView titleText;

    public static GeneralTopAppCardFoldBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static GeneralTopAppCardFoldBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToRoot false, then attaches by hand when z is true; viewGroup
        // must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.general_top_app_card_fold, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public GeneralTopAppCardFoldBinding(ExposureConstraintLayout exposureConstraintLayout, HwImageView hwImageView, View view, RelativeLayout relativeLayout, InvalidClickRecycleView invalidClickRecycleView, HwTextView hwTextView) {
        this.root = exposureConstraintLayout;
        this.appMoreIcon = hwImageView;
        this.divider = view;
        this.expandLayout = relativeLayout;
        this.appRecycler = invalidClickRecycleView;
        this.titleText = hwTextView;
    }

    public static GeneralTopAppCardFoldBinding bind(View view) {
        // i holds the id currently being checked, so the exception at the end names the first
        // missing view; for example, a missing rvApp leaves i at R.id.rvApp.
        int i = R.id.ivCardAppMore;
        HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.ivCardAppMore, view);
        if (hwImageView != null) {
            i = R.id.layout_title;
            // The title layout is only checked for presence; the reference is dropped after the
            // check.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.layout_title, view);
            if (constraintLayout != null) {
                i = R.id.line;
                // The line id is looked up as a plain View and stored as divider.
                View findView = ViewFinder.findChildViewById(R.id.line, view);
                if (findView != null) {
                    i = R.id.rl_expand;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.rl_expand, view);
                    if (relativeLayout != null) {
                        i = R.id.rvApp;
                        InvalidClickRecycleView invalidClickRecycleView = (InvalidClickRecycleView) ViewFinder.findChildViewById(R.id.rvApp, view);
                        if (invalidClickRecycleView != null) {
                            i = R.id.tvCardTitle;
                            HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.tvCardTitle, view);
                            if (hwTextView != null) {
                                // The root is cast here without a check, so a root of another type
                                // fails with ClassCastException rather than the missing-view
                                // exception.
                                return new GeneralTopAppCardFoldBinding((ExposureConstraintLayout) view, hwImageView, findView, relativeLayout, invalidClickRecycleView, hwTextView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
