/*
 * Binds the item_top_card_recommended_service layout: inflate builds the view tree and bind looks
 * up the card's child views by id, throwing if any is absent. The root must be an
 * ExposureConstraintLayout. The binding keeps the more icon, app row, expand area and title, while
 * item_column and ll_top_info are only checked for presence.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class TopCardBinding implements ViewBinding {

    public final ExposureConstraintLayout rootView;

    public final HwImageView ivCardMore;

    public final LinearLayout llCardApp;

    public final RelativeLayout rlExpand;

    public final HwTextView tvCardTitle;

    public TopCardBinding(ExposureConstraintLayout rootView, HwImageView ivCardMore, LinearLayout llCardApp, RelativeLayout rlExpand, HwTextView tvCardTitle) {
        this.rootView = rootView;
        this.ivCardMore = ivCardMore;
        this.llCardApp = llCardApp;
        this.rlExpand = rlExpand;
        this.tvCardTitle = tvCardTitle;
    }

    public static TopCardBinding bind(View view) {
        // i holds the id currently being looked up, so the final exception can name the first view
        // that was missing.
        int i = R.id.item_column;
        HwColumnLinearLayout hwColumnLinearLayout = (HwColumnLinearLayout) ViewFinder.findChildViewById(R.id.item_column, view);
        // Each lookup runs only after the previous one succeeded, and the first null skips
        // straight to the throw below.
        if (hwColumnLinearLayout != null) {
            i = R.id.ivCardMore;
            HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.ivCardMore, view);
            if (hwImageView != null) {
                i = R.id.llCardApp;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.llCardApp, view);
                if (linearLayout != null) {
                    i = R.id.ll_top_info;
                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_top_info, view);
                    if (linearLayout2 != null) {
                        i = R.id.rl_expand;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.rl_expand, view);
                        if (relativeLayout != null) {
                            i = R.id.tvCardTitle;
                            HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.tvCardTitle, view);
                            if (hwTextView != null) {
                                // The cast throws ClassCastException if the root view is not an
                                // ExposureConstraintLayout.
                                return new TopCardBinding((ExposureConstraintLayout) view, hwImageView, linearLayout, relativeLayout, hwTextView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so a missing title
        // produces a message ending in its id name tvCardTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TopCardBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    public static TopCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false returns the item view itself rather than the parent,
        // and that view is what bind needs as its root; attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.item_top_card_recommended_service, viewGroup, false);
        // viewGroup must be non-null when z is true, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
