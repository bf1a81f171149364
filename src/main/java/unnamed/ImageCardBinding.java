/*
 * View binding for the image feed card. inflate builds the layout, bind resolves each required
 * child by id and fails on the first missing one, and the constructor exposes the views as fields.
 * rootView and cardView are the same HwCardView. Four more fields alias ivIcon, vBrand, tvBrand
 * and tvTitle, so both names reach one view. Some children are checked for presence but not
 * stored.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureFrameLayout;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
    public final HwCardView rootView;
    public final HwCardView cardView;
    public final HwImageView ivCover;
    public final HwImageView ivIcon;
    public final HwTextView tvBrand;
    public final HwTextView tvTitle;
    public final ConstraintLayout contentLayout;
    public final LinearLayout vBrand;
    /**
     * The same view under the name MultiColumnStrategy reads (ivSourceIcon: ivIcon; iconAndBrand:
     * vBrand; tvSource: tvBrand; titleContainer: tvTitle).
     */
    public final HwImageView ivSourceIcon;
    public final LinearLayout iconAndBrand;
    public final HwTextView tvSource;
    public final HwTextView titleContainer;

    /**
     * Inflates with no parent, so layout params that would come from a parent are not applied to
     * the root.
     */
    public static ImageCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates detached and adds the view to viewGroup itself only when z is true. Passing z
        // as true with a null viewGroup throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.item_result_feed_img, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ImageCardBinding bind(View view) {
        // iconAndBrand must exist but is not passed on; the field of that name aliases vBrand
        // instead.
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.iconAndBrand, view);
        if (linearLayout != null) {
            // The root must be an HwCardView, or this cast throws ClassCastException.
            HwCardView hwCardView = (HwCardView) view;
            // i holds the id under test, so the exception names the first missing child. For
            // example, with ivCover found and ivIcon missing, the message names ivIcon.
            int i = R.id.ivCover;
            HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.ivCover, view);
            if (hwImageView != null) {
                i = R.id.ivIcon;
                HwImageView hwImageView2 = (HwImageView) ViewFinder.findChildViewById(R.id.ivIcon, view);
                if (hwImageView2 != null) {
                    // iv_v and the two exposure layouts must exist but are not stored in any
                    // field.
                    i = R.id.iv_v;
                    HwImageView hwImageView3 = (HwImageView) ViewFinder.findChildViewById(R.id.iv_v, view);
                    if (hwImageView3 != null) {
                        i = R.id.layout_exposure_inside;
                        ExposureLinearLayout exposureLinearLayout = (ExposureLinearLayout) ViewFinder.findChildViewById(R.id.layout_exposure_inside, view);
                        if (exposureLinearLayout != null) {
                            i = R.id.layout_exposure_outside;
                            ExposureFrameLayout exposureFrameLayout = (ExposureFrameLayout) ViewFinder.findChildViewById(R.id.layout_exposure_outside, view);
                            if (exposureFrameLayout != null) {
                                i = R.id.tvBrand;
                                HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.tvBrand, view);
                                if (hwTextView != null) {
                                    i = R.id.tvTitle;
                                    HwTextView hwTextView2 = (HwTextView) ViewFinder.findChildViewById(R.id.tvTitle, view);
                                    if (hwTextView2 != null) {
                                        i = R.id.v;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.v, view);
                                        if (constraintLayout != null) {
                                            i = R.id.vBrand;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(R.id.vBrand, view);
                                            if (linearLayout2 != null) {
                                                // Arguments in order: root, card, cover, icon, brand
                                                // text, title, content layout, brand row.
                                                return new ImageCardBinding(hwCardView, hwCardView, hwImageView, hwImageView2, hwTextView, hwTextView2, constraintLayout, linearLayout2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the numeric id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iconAndBrand)));
    }

    public ImageCardBinding(HwCardView hwCardView, HwCardView hwCardView2, HwImageView hwImageView, HwImageView hwImageView2, HwTextView hwTextView, HwTextView hwTextView2, ConstraintLayout constraintLayout, LinearLayout linearLayout) {
        this.rootView = hwCardView;
        this.cardView = hwCardView2;
        this.ivCover = hwImageView;
        this.ivIcon = hwImageView2;
        this.tvBrand = hwTextView;
        this.tvTitle = hwTextView2;
        this.contentLayout = constraintLayout;
        this.vBrand = linearLayout;
        // These must come after the assignments above, since they read the fields set there.
        this.ivSourceIcon = ivIcon;
        this.iconAndBrand = vBrand;
        this.tvSource = tvBrand;
        this.titleContainer = tvTitle;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
