/*
 * Binds the views of the item_home_feed_single_uptext_downimg_adv layout into one holder of typed
 * public final fields. Both inflate overloads build the layout and hand its root to bind. bind
 * looks up each required child by id under that root, in a fixed order. If any child is missing,
 * bind throws a NullPointerException that names the missing id, and no holder is built. Only when
 * every lookup succeeds does bind call the constructor, and callers then read views through the
 * fields or getRoot.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.adsdk.picturetextad.PictureTextAdRootView;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item.HnDownloadButtonWrapper;
import com.hihonor.search.feature.mainpage.presentation.view.FeedsCoverImageView;
import com.hihonor.search.widget.exposure.view.ExposureFrameLayout;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class AdVideoViewHolder2 implements ViewBinding {

    /**
     * The layout's root view, which getRoot returns. bind obtains it by casting the passed view
     * itself to PictureTextAdRootView.
     */
    public final PictureTextAdRootView rootView;

    public final LinearLayoutCompat flVideo;

    public final HnDownloadButtonWrapper hnDownloadButton;

    public final LinearLayout iconAndBrand;

    public final HwCardView itemView;

    public final FeedsCoverImageView ivBackground;

    public final FeedsCoverImageView ivCover;

    public final HwCardView ivCoverCard;

    public final HwImageView ivIcon;

    public final HwImageView ivNegFeedback;

    public final LinearLayout llAppInfo;

    /**
     * This is the same object as rootView, because bind passes the root into both constructor
     * slots.
     */
    public final PictureTextAdRootView adRootView;

    public final HwTextView tvAdDownloadTag;

    public final HwTextView tvAppDesc;

    public final HwTextView tvAppVersionName;

    public final HwTextView tvBrand;

    public final HwTextView tvDuration;

    public final HwTextView tvTitle;

    public final ConstraintLayout v;

    /**
     * vPlay and vVol use a different HwImageView class than ivIcon and ivNegFeedback, so the two
     * kinds of image view are not interchangeable.
     */
    public final com.hihonor.uikit.hwimageview.widget.HwImageView vPlay;

    public final com.hihonor.uikit.hwimageview.widget.HwImageView vVol;

    /**
     * The constructor only stores references. All lookups and null checks happen in bind, so
     * calling this constructor directly skips those checks.
     */
    public AdVideoViewHolder2(PictureTextAdRootView pictureTextAdRootView, LinearLayoutCompat linearLayoutCompat, HnDownloadButtonWrapper hnDownloadButtonWrapper, LinearLayout linearLayout, HwCardView hwCardView, FeedsCoverImageView feedsCoverImageView, FeedsCoverImageView feedsCoverImageView2, HwCardView hwCardView2, HwImageView hwImageView, HwImageView hwImageView2, LinearLayout linearLayout2, PictureTextAdRootView pictureTextAdRootView2, HwTextView hwTextView, HwTextView hwTextView2, HwTextView hwTextView3, HwTextView hwTextView4, HwTextView hwTextView5, HwTextView hwTextView6, ConstraintLayout constraintLayout, com.hihonor.uikit.hwimageview.widget.HwImageView hwImageView3, com.hihonor.uikit.hwimageview.widget.HwImageView hwImageView4) {
        this.rootView = pictureTextAdRootView;
        this.flVideo = linearLayoutCompat;
        this.hnDownloadButton = hnDownloadButtonWrapper;
        this.iconAndBrand = linearLayout;
        this.itemView = hwCardView;
        this.ivBackground = feedsCoverImageView;
        this.ivCover = feedsCoverImageView2;
        this.ivCoverCard = hwCardView2;
        this.ivIcon = hwImageView;
        this.ivNegFeedback = hwImageView2;
        this.llAppInfo = linearLayout2;
        this.adRootView = pictureTextAdRootView2;
        this.tvAdDownloadTag = hwTextView;
        this.tvAppDesc = hwTextView2;
        this.tvAppVersionName = hwTextView3;
        this.tvBrand = hwTextView4;
        this.tvDuration = hwTextView5;
        this.tvTitle = hwTextView6;
        this.v = constraintLayout;
        this.vPlay = hwImageView3;
        this.vVol = hwImageView4;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a parent and is not
     * attached anywhere.
     */
    public static AdVideoViewHolder2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        // Returns the same view that adRootView holds.
        return this.rootView;
    }

    /**
     * Checks ids in a fixed order and fails on the first one that is absent. For example, if
     * tv_duration is missing, the exception message carries the resource name of R.id.tv_duration
     * and no later id is looked up.
     */
    public static AdVideoViewHolder2 bind(View view) {
        // i holds the id currently being checked, so each throw can report that id's resource
        // name.
        int i = R.id.fl_play_cover;
        // fl_play_cover must exist but is not kept in any field; only its presence is checked.
        if (((FrameLayout) ViewFinder.findChildViewById(R.id.fl_play_cover, view)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.fl_video;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildViewById(i, view);
        if (linearLayoutCompat == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.hn_download_button;
        HnDownloadButtonWrapper hnDownloadButtonWrapper = (HnDownloadButtonWrapper) ViewFinder.findChildViewById(i, view);
        if (hnDownloadButtonWrapper == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.iconAndBrand;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(i, view);
        if (linearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.itemView;
        HwCardView hwCardView = (HwCardView) ViewFinder.findChildViewById(i, view);
        if (hwCardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.ivBackground;
        FeedsCoverImageView feedsCoverImageView = (FeedsCoverImageView) ViewFinder.findChildViewById(i, view);
        if (feedsCoverImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.ivCover;
        FeedsCoverImageView feedsCoverImageView2 = (FeedsCoverImageView) ViewFinder.findChildViewById(i, view);
        if (feedsCoverImageView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.iv_cover_card;
        HwCardView hwCardView2 = (HwCardView) ViewFinder.findChildViewById(i, view);
        if (hwCardView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.ivIcon;
        HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(i, view);
        if (hwImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.iv_neg_feedback;
        HwImageView hwImageView2 = (HwImageView) ViewFinder.findChildViewById(i, view);
        if (hwImageView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // iv_v, both exposure layouts and tv_app_ext below are also required without being stored.
        i = R.id.iv_v;
        if (((HwImageView) ViewFinder.findChildViewById(i, view)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.layout_exposure_inside;
        if (((ExposureLinearLayout) ViewFinder.findChildViewById(i, view)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.layout_exposure_outside;
        if (((ExposureFrameLayout) ViewFinder.findChildViewById(i, view)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.ll_app_info;
        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(i, view);
        if (linearLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // The cast comes after the earlier lookups, so a missing child among those ids is reported
        // before a root of the wrong type causes a ClassCastException.
        PictureTextAdRootView pictureTextAdRootView = (PictureTextAdRootView) view;
        i = R.id.tv_ad_download_tag;
        HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(i, view);
        if (hwTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.tv_app_desc;
        HwTextView hwTextView2 = (HwTextView) ViewFinder.findChildViewById(i, view);
        if (hwTextView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.tv_app_ext;
        if (((HwTextView) ViewFinder.findChildViewById(i, view)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.tv_app_version_name;
        HwTextView hwTextView3 = (HwTextView) ViewFinder.findChildViewById(i, view);
        if (hwTextView3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.tvBrand;
        HwTextView hwTextView4 = (HwTextView) ViewFinder.findChildViewById(i, view);
        if (hwTextView4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.tv_duration;
        HwTextView hwTextView5 = (HwTextView) ViewFinder.findChildViewById(i, view);
        if (hwTextView5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.tvTitle;
        HwTextView hwTextView6 = (HwTextView) ViewFinder.findChildViewById(i, view);
        if (hwTextView6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.v;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(i, view);
        if (constraintLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.v_play;
        com.hihonor.uikit.hwimageview.widget.HwImageView hwImageView3 = (com.hihonor.uikit.hwimageview.widget.HwImageView) ViewFinder.findChildViewById(i, view);
        if (hwImageView3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.v_vol;
        com.hihonor.uikit.hwimageview.widget.HwImageView hwImageView4 = (com.hihonor.uikit.hwimageview.widget.HwImageView) ViewFinder.findChildViewById(i, view);
        // This last check is inverted: when v_vol is found, the holder is returned, and falling
        // through throws for v_vol.
        if (hwImageView4 != null) {
            // pictureTextAdRootView appears twice in this call, filling both rootView and
            // adRootView.
            return new AdVideoViewHolder2(pictureTextAdRootView, linearLayoutCompat, hnDownloadButtonWrapper, linearLayout, hwCardView, feedsCoverImageView, feedsCoverImageView2, hwCardView2, hwImageView, hwImageView2, linearLayout2, pictureTextAdRootView, hwTextView, hwTextView2, hwTextView3, hwTextView4, hwTextView5, hwTextView6, constraintLayout, hwImageView3, hwImageView4);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The inflater is always called with attachToRoot false, so it returns the layout root itself.
     * When z is true, the root is then added to viewGroup by hand, so viewGroup must be non-null
     * in that case. A non-null viewGroup still supplies the root's layout params even when z is
     * false.
     */
    public static AdVideoViewHolder2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_home_feed_single_uptext_downimg_adv, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so the view stays attached to viewGroup even if bind then
        // throws.
        return bind(inflate);
    }
}
