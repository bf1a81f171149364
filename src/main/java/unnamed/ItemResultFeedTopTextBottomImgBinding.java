/*
 * View binding for the item_result_feed_top_text_bottom_img_special layout. inflate always
 * inflates without attaching and then adds the view to the parent itself when asked. bind looks up
 * the five required child views in a fixed order, casts the root to HwCardView, and fails on the
 * first missing id.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureFrameLayout;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemResultFeedTopTextBottomImgBinding implements ViewBinding {

    public final HwCardView rootView;

    public final ExposureFrameLayout itemView;

    public final HwImageView ivBlurBg;

    public final HwImageView ivFeedCover;

    public final FrameLayout llCover;

    public final HwTextView tvFeedTitle;

    public ItemResultFeedTopTextBottomImgBinding(HwCardView hwCardView, ExposureFrameLayout exposureFrameLayout, HwImageView hwImageView, HwImageView hwImageView2, FrameLayout frameLayout, HwTextView hwTextView) {
        this.rootView = hwCardView;
        this.itemView = exposureFrameLayout;
        this.ivBlurBg = hwImageView;
        this.ivFeedCover = hwImageView2;
        this.llCover = frameLayout;
        this.tvFeedTitle = hwTextView;
    }

    public static ItemResultFeedTopTextBottomImgBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    public static ItemResultFeedTopTextBottomImgBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is passed as false and the view is added afterwards, so bind runs on the
        // same view either way. When z is true, the parent must be non-null.
        View viewInflate = layoutInflater.inflate(R.layout.item_result_feed_top_text_bottom_img_special, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static ItemResultFeedTopTextBottomImgBinding bind(View view) {
        String resourceName;
        // i always holds the id being looked up, so the error message below names the first view
        // that was missing.
        int i = R.id.itemView;
        ExposureFrameLayout exposureFrameLayout = (ExposureFrameLayout) ViewFinder.findChildViewById(i, view);
        if (exposureFrameLayout != null) {
            i = R.id.iv_blur_bg;
            HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(i, view);
            if (hwImageView != null) {
                i = R.id.iv_feed_cover;
                HwImageView hwImageView2 = (HwImageView) ViewFinder.findChildViewById(i, view);
                if (hwImageView2 != null) {
                    i = R.id.ll_cover;
                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(i, view);
                    if (frameLayout != null) {
                        i = R.id.tv_feed_title;
                        HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(i, view);
                        if (hwTextView != null) {
                            // The cast throws ClassCastException if the root is not an HwCardView.
                            return new ItemResultFeedTopTextBottomImgBinding((HwCardView) view, exposureFrameLayout, hwImageView, hwImageView2, frameLayout, hwTextView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
