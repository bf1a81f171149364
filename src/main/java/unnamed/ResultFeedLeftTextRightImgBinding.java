/*
 * Holds typed references to the views of the item_result_feed_left_text_right_img layout. inflate
 * builds the layout and hands its root to bind. bind looks up each required child by id and throws
 * as soon as one is absent. All fields are final and are set once through the constructor, and
 * getRoot returns the root, which must be an ExposureFrameLayout.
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
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ResultFeedLeftTextRightImgBinding implements ViewBinding {

    public final ConstraintLayout iconV;

    /**
     * bind casts the given view to this type, so a root of any other class fails with
     * ClassCastException.
     */
    public final ExposureFrameLayout rootView;

    public final HwImageView ivFeedCover;

    public final HwImageView ivFeedCp;

    public final HwImageView ivV;

    public final ConstraintLayout llContent;

    public final LinearLayout llCpbrand;

    public final HwTextView tvFeedCp;

    public final HwTextView tvFeedTitle;

    public ResultFeedLeftTextRightImgBinding(ExposureFrameLayout exposureFrameLayout, ConstraintLayout constraintLayout, HwImageView hwImageView, HwImageView hwImageView2, HwImageView hwImageView3, ConstraintLayout constraintLayout2, LinearLayout linearLayout, HwTextView hwTextView, HwTextView hwTextView2) {
        this.rootView = exposureFrameLayout;
        this.iconV = constraintLayout;
        this.ivFeedCover = hwImageView;
        this.ivFeedCp = hwImageView2;
        this.ivV = hwImageView3;
        this.llContent = constraintLayout2;
        this.llCpbrand = linearLayout;
        this.tvFeedCp = hwTextView;
        this.tvFeedTitle = hwTextView2;
    }

    /**
     * Looks up the eight children in a fixed order, setting missingId before each lookup. When a
     * lookup returns null, the thrown message names that view: for example, if icon_v and
     * iv_feed_cover are found but iv_feed_cp is not, the message names iv_feed_cp. Later ids are
     * not checked.
     */
    public static ResultFeedLeftTextRightImgBinding bind(View view) {
        int missingId = R.id.icon_v;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.icon_v, view);
        if (constraintLayout != null) {
            missingId = R.id.iv_feed_cover;
            HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.iv_feed_cover, view);
            if (hwImageView != null) {
                missingId = R.id.iv_feed_cp;
                HwImageView hwImageView2 = (HwImageView) ViewFinder.findChildViewById(R.id.iv_feed_cp, view);
                if (hwImageView2 != null) {
                    missingId = R.id.iv_v;
                    HwImageView hwImageView3 = (HwImageView) ViewFinder.findChildViewById(R.id.iv_v, view);
                    if (hwImageView3 != null) {
                        missingId = R.id.ll_content;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.ll_content, view);
                        if (constraintLayout2 != null) {
                            missingId = R.id.ll_cpbrand;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_cpbrand, view);
                            if (linearLayout != null) {
                                missingId = R.id.tv_feed_cp;
                                HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.tv_feed_cp, view);
                                if (hwTextView != null) {
                                    missingId = R.id.tv_feed_title;
                                    HwTextView hwTextView2 = (HwTextView) ViewFinder.findChildViewById(R.id.tv_feed_title, view);
                                    if (hwTextView2 != null) {
                                        return new ResultFeedLeftTextRightImgBinding((ExposureFrameLayout) view, constraintLayout, hwImageView, hwImageView2, hwImageView3, constraintLayout2, linearLayout, hwTextView, hwTextView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName turns the stored id into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ResultFeedLeftTextRightImgBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the returned binding's root stands
        // alone.
        return inflate(layoutInflater, null, false);
    }

    public static ResultFeedLeftTextRightImgBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so that inflate returns the new view itself rather than the
        // parent, which bind needs; attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.item_result_feed_left_text_right_img, viewGroup, false);
        // When z is true, viewGroup must be non-null or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
