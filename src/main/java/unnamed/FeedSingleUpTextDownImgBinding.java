/*
 * Binds the item_home_feed_single_uptext_downimg layout to typed view fields for one feed item.
 * Both inflate overloads inflate the layout, may add it to a parent, and pass the root to bind.
 * bind looks up each required child by ID and builds an instance only after every lookup has
 * returned a view; otherwise it throws and names the first ID that was missing. The constructor
 * stores each view in its main field and again in one or more alias fields, so several public
 * fields can refer to the same view object.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

public final class FeedSingleUpTextDownImgBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot. bind fills it with the view it was given after
     * casting it, so it is the same object as pictureTextAdRoot.
     */
    public final PictureTextAdRootView rootView;
    public final FrameLayout playCoverLayout;
    public final HnDownloadButtonWrapper downloadButton;
    public final LinearLayout iconAndBrandLayout;
    /**
     * Found under the ID itemView; the same view is also stored in cardView.
     */
    public final HwCardView itemCard;
    public final FeedsCoverImageView backgroundImage;
    public final FeedsCoverImageView coverImage;
    public final HwCardView coverCard;
    public final HwImageView iconImage;
    /**
     * Found under the ID iv_neg_feedback.
     */
    public final HwImageView negFeedbackImage;
    public final LinearLayout appInfoLayout;
    /**
     * Holds the same instance as rootView, because bind passes the cast root for both constructor
     * arguments.
     */
    public final PictureTextAdRootView pictureTextAdRoot;
    public final HwTextView tvAdDownloadTag;
    public final HwTextView tvAppDesc;
    public final HwTextView tvAppVersionName;
    public final HwTextView tvBrand;
    public final HwTextView tvDuration;
    public final HwTextView tvTitle;
    /**
     * Found under the ID v, and required by bind like every other child it looks up.
     */
    public final ConstraintLayout container;
    /**
     * The same view under the name MultiColumnStrategy reads (cardView: itemCard; ivSourceIcon:
     * iconImage; iconAndBrand: iconAndBrandLayout; tvSource: tvBrand; titleContainer: tvTitle;
     * adInfo: appInfoLayout; flPlayCover: playCoverLayout; ivCover: coverImage; ivBackground:
     * backgroundImage; coverContainer: coverCard; rlAdApp: appInfoLayout; adIcon: iconImage;
     * adBrandName: tvBrand; adAppName: tvAppDesc; adVersion: tvAppVersionName; adDeveloper:
     * tvAppDesc).
     */
    public final HwCardView cardView;
    public final HwImageView ivSourceIcon;
    public final LinearLayout iconAndBrand;
    public final HwTextView tvSource;
    public final HwTextView titleContainer;
    public final LinearLayout adInfo;
    public final FrameLayout flPlayCover;
    public final FeedsCoverImageView ivCover;
    public final FeedsCoverImageView ivBackground;
    public final HwCardView coverContainer;
    public final LinearLayout rlAdApp;
    public final HwImageView adIcon;
    public final HwTextView adBrandName;
    public final HwTextView adAppName;
    public final HwTextView adVersion;
    /**
     * adAppName and adDeveloper both hold tvAppDesc, so text written through one replaces text
     * written through the other.
     */
    public final HwTextView adDeveloper;

    /**
     * Inflates without a parent and leaves the view detached. With a null parent, LayoutInflater
     * does not apply the layout_* params that the root declares in XML.
     */
    public static FeedSingleUpTextDownImgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToRoot as true needs a non-null parent, or parent.addView throws a
     * NullPointerException. The view is added before bind runs, so if bind then throws for a
     * missing child, the view stays inside parent.
     */
    public static FeedSingleUpTextDownImgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passes false to the inflater even when attaching, so the inflater returns the inflated
        // root rather than parent. parent is still used to build the root's layout params.
        View inflate = inflater.inflate(R.layout.item_home_feed_single_uptext_downimg, parent, false);
        if (attachToRoot) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Parameters come in the order bind finds the views. itemView goes into itemCard,
     * downloadButtonWrapper into downloadButton, and negFeedImage into negFeedbackImage.
     */
    public FeedSingleUpTextDownImgBinding(PictureTextAdRootView rootView, FrameLayout playCoverLayout, HnDownloadButtonWrapper downloadButtonWrapper, LinearLayout iconAndBrandLayout, HwCardView itemView, FeedsCoverImageView backgroundImage, FeedsCoverImageView coverImage, HwCardView coverCard, HwImageView iconImage, HwImageView negFeedImage, LinearLayout appInfoLayout, PictureTextAdRootView pictureTextAdRoot, HwTextView tvAdDownloadTag, HwTextView tvAppDesc, HwTextView tvAppVersionName, HwTextView tvBrand, HwTextView tvDuration, HwTextView tvTitle, ConstraintLayout container) {
        this.rootView = rootView;
        this.playCoverLayout = playCoverLayout;
        this.downloadButton = downloadButtonWrapper;
        this.iconAndBrandLayout = iconAndBrandLayout;
        this.itemCard = itemView;
        this.backgroundImage = backgroundImage;
        this.coverImage = coverImage;
        this.coverCard = coverCard;
        this.iconImage = iconImage;
        this.negFeedbackImage = negFeedImage;
        this.appInfoLayout = appInfoLayout;
        this.pictureTextAdRoot = pictureTextAdRoot;
        this.tvAdDownloadTag = tvAdDownloadTag;
        this.tvAppDesc = tvAppDesc;
        this.tvAppVersionName = tvAppVersionName;
        this.tvBrand = tvBrand;
        this.tvDuration = tvDuration;
        this.tvTitle = tvTitle;
        this.container = container;
        // Here itemCard is the field, not a parameter (the parameter is named itemView), so this
        // line reads the value assigned above. It must stay after that assignment or cardView
        // would be null. The other alias lines read parameters directly and do not depend on
        // order.
        this.cardView = itemCard;
        this.ivSourceIcon = iconImage;
        this.iconAndBrand = iconAndBrandLayout;
        this.tvSource = tvBrand;
        this.titleContainer = tvTitle;
        this.adInfo = appInfoLayout;
        this.flPlayCover = playCoverLayout;
        this.ivCover = coverImage;
        this.ivBackground = backgroundImage;
        this.coverContainer = coverCard;
        this.rlAdApp = appInfoLayout;
        this.adIcon = iconImage;
        this.adBrandName = tvBrand;
        this.adAppName = tvAppDesc;
        this.adVersion = tvAppVersionName;
        this.adDeveloper = tvAppDesc;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Checks the required children in a fixed order, with one nested if per view, and returns only
     * from the innermost branch. Any null lookup falls through to the throw at the end. A view
     * that exists under the right ID but has another class fails earlier: the cast throws
     * ClassCastException instead of this method's NullPointerException.
     */
    public static FeedSingleUpTextDownImgBinding bind(View rootView) {
        // id is set to each view's ID just before that view is looked up, so the throw reports the
        // first one missing. For example, if fl_play_cover is present and hn_download_button is
        // absent, id holds R.id.hn_download_button when control falls through.
        int id = R.id.fl_play_cover;
        FrameLayout flPlayCover = (FrameLayout) ViewFinder.findChildViewById(R.id.fl_play_cover, rootView);
        if (flPlayCover != null) {
            id = R.id.hn_download_button;
            HnDownloadButtonWrapper hnDownloadButton = (HnDownloadButtonWrapper) ViewFinder.findChildViewById(R.id.hn_download_button, rootView);
            if (hnDownloadButton != null) {
                id = R.id.iconAndBrand;
                LinearLayout iconAndBrand = (LinearLayout) ViewFinder.findChildViewById(R.id.iconAndBrand, rootView);
                if (iconAndBrand != null) {
                    id = R.id.itemView;
                    HwCardView itemView = (HwCardView) ViewFinder.findChildViewById(R.id.itemView, rootView);
                    if (itemView != null) {
                        id = R.id.ivBackground;
                        FeedsCoverImageView ivBackground = (FeedsCoverImageView) ViewFinder.findChildViewById(R.id.ivBackground, rootView);
                        if (ivBackground != null) {
                            id = R.id.ivCover;
                            FeedsCoverImageView ivCover = (FeedsCoverImageView) ViewFinder.findChildViewById(R.id.ivCover, rootView);
                            if (ivCover != null) {
                                id = R.id.iv_cover_card;
                                HwCardView ivCoverCard = (HwCardView) ViewFinder.findChildViewById(R.id.iv_cover_card, rootView);
                                if (ivCoverCard != null) {
                                    id = R.id.ivIcon;
                                    HwImageView ivIcon = (HwImageView) ViewFinder.findChildViewById(R.id.ivIcon, rootView);
                                    if (ivIcon != null) {
                                        id = R.id.iv_neg_feedback;
                                        HwImageView ivNegFeedback = (HwImageView) ViewFinder.findChildViewById(R.id.iv_neg_feedback, rootView);
                                        if (ivNegFeedback != null) {
                                            // iv_v, layout_exposure_inside,
                                            // layout_exposure_outside and tv_app_ext are required
                                            // just like the other children, and a missing one
                                            // makes bind throw; none of the four is passed to the
                                            // constructor.
                                            id = R.id.iv_v;
                                            HwImageView ivV = (HwImageView) ViewFinder.findChildViewById(R.id.iv_v, rootView);
                                            if (ivV != null) {
                                                id = R.id.layout_exposure_inside;
                                                ExposureLinearLayout layoutExposureInside = (ExposureLinearLayout) ViewFinder.findChildViewById(R.id.layout_exposure_inside, rootView);
                                                if (layoutExposureInside != null) {
                                                    id = R.id.layout_exposure_outside;
                                                    ExposureFrameLayout layoutExposureOutside = (ExposureFrameLayout) ViewFinder.findChildViewById(R.id.layout_exposure_outside, rootView);
                                                    if (layoutExposureOutside != null) {
                                                        id = R.id.ll_app_info;
                                                        LinearLayout llAppInfo = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_app_info, rootView);
                                                        if (llAppInfo != null) {
                                                            // The root itself is cast, not looked up. A root of
                                                            // any other class throws ClassCastException here,
                                                            // after the earlier children have already been
                                                            // found.
                                                            PictureTextAdRootView pictureTextAdRootView = (PictureTextAdRootView) rootView;
                                                            id = R.id.tv_ad_download_tag;
                                                            HwTextView tvAdDownloadTag = (HwTextView) ViewFinder.findChildViewById(R.id.tv_ad_download_tag, rootView);
                                                            if (tvAdDownloadTag != null) {
                                                                id = R.id.tv_app_desc;
                                                                HwTextView tvAppDesc = (HwTextView) ViewFinder.findChildViewById(R.id.tv_app_desc, rootView);
                                                                if (tvAppDesc != null) {
                                                                    id = R.id.tv_app_ext;
                                                                    HwTextView tvAppExt = (HwTextView) ViewFinder.findChildViewById(R.id.tv_app_ext, rootView);
                                                                    if (tvAppExt != null) {
                                                                        id = R.id.tv_app_version_name;
                                                                        HwTextView tvAppVersionName = (HwTextView) ViewFinder.findChildViewById(R.id.tv_app_version_name, rootView);
                                                                        if (tvAppVersionName != null) {
                                                                            id = R.id.tvBrand;
                                                                            HwTextView tvBrand = (HwTextView) ViewFinder.findChildViewById(R.id.tvBrand, rootView);
                                                                            if (tvBrand != null) {
                                                                                id = R.id.tv_duration;
                                                                                HwTextView tvDuration = (HwTextView) ViewFinder.findChildViewById(R.id.tv_duration, rootView);
                                                                                if (tvDuration != null) {
                                                                                    id = R.id.tvTitle;
                                                                                    HwTextView tvTitle = (HwTextView) ViewFinder.findChildViewById(R.id.tvTitle, rootView);
                                                                                    if (tvTitle != null) {
                                                                                        id = R.id.v;
                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.v, rootView);
                                                                                        if (constraintLayout != null) {
                                                                                            // The cast root is passed twice, filling both
                                                                                            // rootView and pictureTextAdRoot.
                                                                                            return new FeedSingleUpTextDownImgBinding(pictureTextAdRootView, flPlayCover, hnDownloadButton, iconAndBrand, itemView, ivBackground, ivCover, ivCoverCard, ivIcon, ivNegFeedback, llAppInfo, pictureTextAdRootView, tvAdDownloadTag, tvAppDesc, tvAppVersionName, tvBrand, tvDuration, tvTitle, constraintLayout);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message ends with
        // something like id/tv_duration prefixed by the package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
