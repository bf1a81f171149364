/*
 * Inflates or wraps the left-text, right-image home feed card and exposes its views as public
 * final fields. bind looks up twelve child views by id and passes them, with the root, to the
 * constructor. The constructor then fills every alias field from those same views, so several
 * names share one view. The inflate overloads delegate to bind, so all three factories end in the
 * same lookup and fail the same way when a view is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hihonor.adsdk.picturetextad.PictureTextAdRootView;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.FeedsCoverImageView;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * View binding for the item_home_feed_single_lefttext_rightimg layout (the home feed's card with the
 * text on the left and a small cover on the right, feedsShowStyle 2): the views HomeFeedItemHolder,
 * its HeightAdjuster and HomeFeedsAdapter read. The root is the ad root (pictureTextAdRoot); the
 * HeightAdjuster's titleView and imageView are the title and the icon-and-brand row.
 */
public final class CoverViewHolder implements ViewBinding {
    /**
     * The same object as pictureTextAdRoot; bind casts the inflated root to PictureTextAdRootView
     * before storing it here.
     */
    public final PictureTextAdRootView rootView;
    public final PictureTextAdRootView pictureTextAdRoot;
    public final HwCardView itemCard;
    public final ConstraintLayout containerView;
    public final FeedsCoverImageView backgroundImage;
    public final FeedsCoverImageView ivCover;
    public final FrameLayout playCoverLayout;
    public final HwTextView tvTitle;
    public final LinearLayout iconAndBrandLayout;
    public final HwImageView iconImage;
    public final HwTextView tvBrand;
    public final HwTextView downloadTag;
    public final HwImageView negFeedbackImage;
    public final View distanceView;
    /**
     * titleView and imageView are not looked up on their own; the constructor points them at
     * tvTitle and iconAndBrandLayout, so a change made through either name shows on the same view.
     */
    public final HwTextView titleView;
    public final LinearLayout imageView;
    /**
     * The same view under the name MultiColumnStrategy reads (cardView: itemCard; ivSourceIcon:
     * iconImage; contentLayout: containerView; tvSource: tvBrand; iconAndBrand: iconAndBrandLayout;
     * titleContainer: tvTitle; adInfo: downloadTag; flPlayCover: playCoverLayout; rlAdApp:
     * downloadTag; adTag: downloadTag).
     */
    public final HwCardView cardView;
    public final HwImageView ivSourceIcon;
    public final ConstraintLayout contentLayout;
    public final HwTextView tvSource;
    public final LinearLayout iconAndBrand;
    public final HwTextView titleContainer;
    public final HwTextView adInfo;
    public final FrameLayout flPlayCover;
    public final HwTextView rlAdApp;
    public final HwTextView adTag;

    /**
     * Every field after distanceView is filled from these thirteen arguments. downloadTag, for
     * example, ends up in four fields (downloadTag, adInfo, rlAdApp, adTag).
     */
    public CoverViewHolder(PictureTextAdRootView rootView, HwCardView itemCard, ConstraintLayout containerView, FeedsCoverImageView backgroundImage, FeedsCoverImageView ivCover, FrameLayout playCoverLayout, HwTextView tvTitle, LinearLayout iconAndBrandLayout, HwImageView iconImage, HwTextView tvBrand, HwTextView downloadTag, HwImageView negFeedbackImage, View distanceView) {
        this.rootView = rootView;
        this.pictureTextAdRoot = rootView;
        this.itemCard = itemCard;
        this.containerView = containerView;
        this.backgroundImage = backgroundImage;
        this.ivCover = ivCover;
        this.playCoverLayout = playCoverLayout;
        this.tvTitle = tvTitle;
        this.iconAndBrandLayout = iconAndBrandLayout;
        this.iconImage = iconImage;
        this.tvBrand = tvBrand;
        this.downloadTag = downloadTag;
        this.negFeedbackImage = negFeedbackImage;
        this.distanceView = distanceView;
        this.titleView = tvTitle;
        this.imageView = iconAndBrandLayout;
        this.cardView = itemCard;
        this.ivSourceIcon = iconImage;
        this.contentLayout = containerView;
        this.tvSource = tvBrand;
        this.iconAndBrand = iconAndBrandLayout;
        this.titleContainer = tvTitle;
        this.adInfo = downloadTag;
        this.flPlayCover = playCoverLayout;
        this.rlAdApp = downloadTag;
        this.adTag = downloadTag;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes have no parent to build layout
     * params from; the caller sets params when it adds the view.
     */
    public static CoverViewHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoverViewHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is set, the view is added by hand
        // afterwards, so bind runs on the detached root either way.
        View view = inflater.inflate(R.layout.item_home_feed_single_lefttext_rightimg, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each id in a fixed order and stops at the first one ViewFinder.findChildViewById
     * returns null for. No view after that point is looked up.
     */
    public static CoverViewHolder bind(View rootView) {
        int id;
        // A labeled block, so every failed lookup can jump with break straight to the throw below,
        // skipping the constructor call.
        missingId:
        {
            // id is reassigned before each lookup, so on a break it still holds the id of the view
            // that was not found.
            id = R.id.item_card;
            HwCardView itemCard = ViewFinder.findChildViewById(id, rootView);
            if (itemCard == null) {
                break missingId;
            }
            id = R.id.container;
            ConstraintLayout containerView = ViewFinder.findChildViewById(id, rootView);
            if (containerView == null) {
                break missingId;
            }
            id = R.id.iv_background;
            FeedsCoverImageView backgroundImage = ViewFinder.findChildViewById(id, rootView);
            if (backgroundImage == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            FeedsCoverImageView ivCover = ViewFinder.findChildViewById(id, rootView);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.fl_play_cover;
            FrameLayout playCoverLayout = ViewFinder.findChildViewById(id, rootView);
            if (playCoverLayout == null) {
                break missingId;
            }
            id = R.id.tv_title;
            HwTextView tvTitle = ViewFinder.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.icon_and_brand;
            LinearLayout iconAndBrandLayout = ViewFinder.findChildViewById(id, rootView);
            if (iconAndBrandLayout == null) {
                break missingId;
            }
            id = R.id.iv_icon;
            HwImageView iconImage = ViewFinder.findChildViewById(id, rootView);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.tv_brand;
            HwTextView tvBrand = ViewFinder.findChildViewById(id, rootView);
            if (tvBrand == null) {
                break missingId;
            }
            id = R.id.tv_ad_download_tag;
            HwTextView downloadTag = ViewFinder.findChildViewById(id, rootView);
            if (downloadTag == null) {
                break missingId;
            }
            id = R.id.iv_neg_feedback;
            HwImageView negFeedbackImage = ViewFinder.findChildViewById(id, rootView);
            if (negFeedbackImage == null) {
                break missingId;
            }
            id = R.id.view_distance;
            View distanceView = ViewFinder.findChildViewById(id, rootView);
            if (distanceView == null) {
                break missingId;
            }
            // The root itself is not looked up; it must be a PictureTextAdRootView, or this cast
            // throws ClassCastException.
            return new CoverViewHolder((PictureTextAdRootView) rootView, itemCard, containerView, backgroundImage, ivCover, playCoverLayout, tvTitle, iconAndBrandLayout, iconImage, tvBrand, downloadTag, negFeedbackImage, distanceView);
        }
        // Builds the message from the resource name of the id left by the failed lookup. If
        // iv_cover is absent, the message names iv_cover, and the views after it are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
