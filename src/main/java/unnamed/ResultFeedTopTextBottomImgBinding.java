/*
 * Inflates the title-over-cover feed card and gathers its nine child views into final fields.
 * inflate always inflates the view detached, adds it to the parent only when asked, then hands it
 * to bind. bind looks up each id in turn and builds the binding from the root and the views it
 * found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureFrameLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Holds the child views of item_result_feed_top_text_bottom_img (the feed's title-over-cover card),
 * under the names TopTextBottomImgStrategy binds; the root is an ExposureFrameLayout.
 */
public final class ResultFeedTopTextBottomImgBinding implements ViewBinding {

    public final ExposureFrameLayout rootView;

    public final HwTextView feedTitle;

    public final FrameLayout coverContainer;

    public final HwImageView ivBlurBg;

    public final HwImageView ivFeedCover;

    public final LinearLayout cpBrandLayout;

    /** The brand icon's frame (its circle background). */
    public final FrameLayout contentLayout;

    public final HwImageView ivFeedCp;

    public final HwTextView tvFeedCp;

    public final HwImageView verifiedIcon;

    public ResultFeedTopTextBottomImgBinding(ExposureFrameLayout rootView, HwTextView feedTitle, FrameLayout coverContainer, HwImageView ivBlurBg, HwImageView ivFeedCover, LinearLayout cpBrandLayout, FrameLayout contentLayout, HwImageView ivFeedCp, HwTextView tvFeedCp, HwImageView verifiedIcon) {
        this.rootView = rootView;
        this.feedTitle = feedTitle;
        this.coverContainer = coverContainer;
        this.ivBlurBg = ivBlurBg;
        this.ivFeedCover = ivFeedCover;
        this.cpBrandLayout = cpBrandLayout;
        this.contentLayout = contentLayout;
        this.ivFeedCp = ivFeedCp;
        this.tvFeedCp = tvFeedCp;
        this.verifiedIcon = verifiedIcon;
    }

    @Override
    public ExposureFrameLayout getRoot() {
        return this.rootView;
    }

    public static ResultFeedTopTextBottomImgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here means the parent is used only for layout parameters; the view joins
        // the parent through the explicit addView below, and only when attachToParent is set.
        View view = inflater.inflate(R.layout.item_result_feed_top_text_bottom_img, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws naming the first required view that the layout lacks. */
    public static ResultFeedTopTextBottomImgBinding bind(View view) {
        // The order of these ids must match the casts in the return below: views[i] becomes the
        // i-th child argument, so inserting an id here shifts every later cast.
        int[] ids = {R.id.tv_feed_title, R.id.ll_cover, R.id.iv_blur_bg, R.id.iv_feed_cover, R.id.ll_cpbrand, R.id.icon_v, R.id.iv_feed_cp, R.id.tv_feed_cp, R.id.iv_v};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            // The loop stops at the first id it cannot find, so only that one is named even if
            // several are missing.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root view is cast as well. A root of another type fails here with a
        // ClassCastException rather than the missing-view message.
        return new ResultFeedTopTextBottomImgBinding((ExposureFrameLayout) view, (HwTextView) views[0], (FrameLayout) views[1], (HwImageView) views[2], (HwImageView) views[3], (LinearLayout) views[4], (FrameLayout) views[5], (HwImageView) views[6], (HwTextView) views[7], (HwImageView) views[8]);
    }
}
