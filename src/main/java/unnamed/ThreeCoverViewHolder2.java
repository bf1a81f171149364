/*
 * View binding for a feed card with a title, three cover images and an ad and app info row.
 * inflate builds the layout, and bind looks up each required child by id. If a child is missing,
 * bind fails with the resource name of the first one it could not find. The root view also serves
 * as the ad root view. The constructor stores each view once under its own field and again under a
 * second set of alias names, so several fields refer to the same view object. Code can therefore
 * change a view through any of its names and the others see the change.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class ThreeCoverViewHolder2 implements ViewBinding {
    /**
     * Every field is final and set once in the constructor. Each holds a reference to a view
     * inside the inflated tree, not a copy of it.
     */
    public final HwTextView adTagText;
    /**
     * adRootView and rootView come from separate constructor parameters, but bind passes the same
     * root view for both, so they hold one object.
     */
    public final PictureTextAdRootView adRootView;
    public final LinearLayout appInfoLayout;
    public final HwTextView appDescText;
    public final HwTextView appVersionText;
    public final HwTextView brandText;
    public final HwCardView coverCard;
    public final HwTextView downloadTagText;
    public final HnDownloadButtonWrapper downloadButton;
    public final HwImageView negFeedbackView;
    public final HwCardView itemView;
    public final FeedsCoverImageView coverImage1;
    public final FeedsCoverImageView coverImage2;
    public final FeedsCoverImageView coverImage3;
    /**
     * getRoot returns this field, which the constructor fills from its first parameter.
     */
    public final PictureTextAdRootView rootView;
    public final LinearLayout iconAndBrandLayout;
    public final HwTextView titleText;
    /**
     * The same view under the name MultiColumnStrategy reads (cardView: itemView; tvTitle:
     * titleText; iconAndBrand: iconAndBrandLayout; tvSource: brandText; adInfo: appInfoLayout;
     * ivCover1: coverImage1; ivCover2: coverImage2; ivCover3: coverImage3; rlAdApp: appInfoLayout;
     * adTag: adTagText; adBrandName: brandText; adAppName: appDescText; adVersion: appVersionText;
     * adDeveloper: appDescText; coverContainer: coverCard).
     */
    public final HwCardView cardView;
    public final HwTextView tvTitle;
    public final LinearLayout iconAndBrand;
    public final HwTextView tvSource;
    public final LinearLayout adInfo;
    public final FeedsCoverImageView ivCover1;
    public final FeedsCoverImageView ivCover2;
    public final FeedsCoverImageView ivCover3;
    public final LinearLayout rlAdApp;
    public final HwTextView adTag;
    public final HwTextView adBrandName;
    public final HwTextView adAppName;
    public final HwTextView adVersion;
    /**
     * adDeveloper and adAppName both refer to appDescText, and rlAdApp and adInfo both refer to
     * appInfoLayout. Likewise tvSource and adBrandName both refer to brandText. Text or visibility
     * set through one alias is therefore visible through the other.
     */
    public final HwTextView adDeveloper;
    /**
     * coverContainer refers to coverCard, not to itemView, even though both are HwCardView.
     */
    public final HwCardView coverContainer;
    /** The three-cover layout has no ad icon: the ad line binds without one. */
    public final HwImageView adIcon = null;

    /**
     * Convenience form that inflates without a parent, so the root gets no layout params from a
     * container and is not attached to anything.
     */
    public static ThreeCoverViewHolder2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThreeCoverViewHolder2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent set to false so that the call returns the inflated root
        // itself; with attach set to true, LayoutInflater would return the parent instead. When
        // attaching is requested, it is done by hand with addView afterwards.
        View root = inflater.inflate(R.layout.item_home_feed_single_uptext_down_three_img, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        // bind throws if the layout lacks any required child, so a layout change that drops or
        // renames one of those ids fails here at inflation time.
        return bind(root);
    }

    /**
     * Takes seventeen views in the order bind supplies them. Several parameters share a type, so a
     * swapped argument still compiles; code that calls this directly must keep that order.
     */
    public ThreeCoverViewHolder2(PictureTextAdRootView adRootView, HnDownloadButtonWrapper downloadButton,
            LinearLayout iconAndBrandLayout, HwCardView itemView,
            FeedsCoverImageView coverImage1, FeedsCoverImageView coverImage2,
            FeedsCoverImageView coverImage3, HwCardView coverCard,
            HwImageView negFeedbackView, LinearLayout appInfoLayout,
            PictureTextAdRootView rootView, HwTextView downloadTagText,
            HwTextView adTagText, HwTextView appDescText,
            HwTextView appVersionText, HwTextView brandText,
            HwTextView titleText) {
        // The first parameter is stored in rootView and the eleventh in adRootView.
        this.rootView = adRootView;
        this.downloadButton = downloadButton;
        this.iconAndBrandLayout = iconAndBrandLayout;
        this.itemView = itemView;
        this.coverImage1 = coverImage1;
        this.coverImage2 = coverImage2;
        this.coverImage3 = coverImage3;
        this.coverCard = coverCard;
        this.negFeedbackView = negFeedbackView;
        this.appInfoLayout = appInfoLayout;
        this.adRootView = rootView;
        this.downloadTagText = downloadTagText;
        this.adTagText = adTagText;
        this.appDescText = appDescText;
        this.appVersionText = appVersionText;
        this.brandText = brandText;
        this.titleText = titleText;
        // From here on, each alias gets the same reference as one of the fields above and never a
        // new view.
        this.cardView = itemView;
        this.tvTitle = titleText;
        this.iconAndBrand = iconAndBrandLayout;
        this.tvSource = brandText;
        this.adInfo = appInfoLayout;
        this.ivCover1 = coverImage1;
        this.ivCover2 = coverImage2;
        this.ivCover3 = coverImage3;
        this.rlAdApp = appInfoLayout;
        this.adTag = adTagText;
        this.adBrandName = brandText;
        this.adAppName = appDescText;
        this.adVersion = appVersionText;
        this.adDeveloper = appDescText;
        this.coverContainer = coverCard;
    }

    public static ThreeCoverViewHolder2 bind(View rootView) {
        // id always holds the resource id of the lookup in progress. When a check fails, the code
        // after the chain can therefore name exactly that view.
        int id = R.id.hn_download_button;
        // Each check is nested inside the previous one, so the lookups run in a fixed order and
        // stop at the first null. The casts also throw ClassCastException if an id belongs to a
        // different widget type.
        HnDownloadButtonWrapper downloadButton = (HnDownloadButtonWrapper) ViewFinder.findChildViewById(R.id.hn_download_button, rootView);
        if (downloadButton != null) {
            id = R.id.iconAndBrand;
            LinearLayout iconAndBrandLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.iconAndBrand, rootView);
            if (iconAndBrandLayout != null) {
                id = R.id.itemView;
                HwCardView itemView = (HwCardView) ViewFinder.findChildViewById(R.id.itemView, rootView);
                if (itemView != null) {
                    // ivBackground must exist but is not kept. The same holds for
                    // layout_exposure_inside, layout_exposure_outside and tv_app_ext below.
                    id = R.id.ivBackground;
                    if ((FeedsCoverImageView) ViewFinder.findChildViewById(R.id.ivBackground, rootView) != null) {
                        id = R.id.ivCover1;
                        FeedsCoverImageView coverImage1 = (FeedsCoverImageView) ViewFinder.findChildViewById(R.id.ivCover1, rootView);
                        if (coverImage1 != null) {
                            id = R.id.ivCover2;
                            FeedsCoverImageView coverImage2 = (FeedsCoverImageView) ViewFinder.findChildViewById(R.id.ivCover2, rootView);
                            if (coverImage2 != null) {
                                id = R.id.ivCover3;
                                FeedsCoverImageView coverImage3 = (FeedsCoverImageView) ViewFinder.findChildViewById(R.id.ivCover3, rootView);
                                if (coverImage3 != null) {
                                    id = R.id.iv_cover_card;
                                    HwCardView coverCard = (HwCardView) ViewFinder.findChildViewById(R.id.iv_cover_card, rootView);
                                    if (coverCard != null) {
                                        id = R.id.iv_neg_feedback;
                                        HwImageView negFeedbackView = (HwImageView) ViewFinder.findChildViewById(R.id.iv_neg_feedback, rootView);
                                        if (negFeedbackView != null) {
                                            id = R.id.layout_exposure_inside;
                                            if ((ExposureLinearLayout) ViewFinder.findChildViewById(R.id.layout_exposure_inside, rootView) != null) {
                                                id = R.id.layout_exposure_outside;
                                                if ((ExposureFrameLayout) ViewFinder.findChildViewById(R.id.layout_exposure_outside, rootView) != null) {
                                                    id = R.id.ll_app_info;
                                                    LinearLayout appInfoLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_app_info, rootView);
                                                    if (appInfoLayout != null) {
                                                        // There is no lookup here; the root itself is cast.
                                                        // The layout's top element must therefore be a
                                                        // PictureTextAdRootView, or a ClassCastException is
                                                        // thrown instead of the missing-view error.
                                                        PictureTextAdRootView adRootView = (PictureTextAdRootView) rootView;
                                                        id = R.id.tv_ad_download_tag;
                                                        HwTextView downloadTagText = (HwTextView) ViewFinder.findChildViewById(R.id.tv_ad_download_tag, rootView);
                                                        if (downloadTagText != null) {
                                                            id = R.id.tv_ad_tag;
                                                            HwTextView adTagText = (HwTextView) ViewFinder.findChildViewById(R.id.tv_ad_tag, rootView);
                                                            if (adTagText != null) {
                                                                id = R.id.tv_app_desc;
                                                                HwTextView appDescText = (HwTextView) ViewFinder.findChildViewById(R.id.tv_app_desc, rootView);
                                                                if (appDescText != null) {
                                                                    id = R.id.tv_app_ext;
                                                                    if ((HwTextView) ViewFinder.findChildViewById(R.id.tv_app_ext, rootView) != null) {
                                                                        id = R.id.tv_app_version_name;
                                                                        HwTextView appVersionText = (HwTextView) ViewFinder.findChildViewById(R.id.tv_app_version_name, rootView);
                                                                        if (appVersionText != null) {
                                                                            id = R.id.tvBrand;
                                                                            HwTextView brandText = (HwTextView) ViewFinder.findChildViewById(R.id.tvBrand, rootView);
                                                                            if (brandText != null) {
                                                                                id = R.id.tvTitle;
                                                                                HwTextView titleText = (HwTextView) ViewFinder.findChildViewById(R.id.tvTitle, rootView);
                                                                                if (titleText != null) {
                                                                                    // Reached only when every lookup succeeds. The root
                                                                                    // is passed twice, as both the first and the
                                                                                    // eleventh argument.
                                                                                    return new ThreeCoverViewHolder2(
                                                                                            adRootView, downloadButton,
                                                                                            iconAndBrandLayout, itemView,
                                                                                            coverImage1, coverImage2,
                                                                                            coverImage3, coverCard,
                                                                                            negFeedbackView, appInfoLayout,
                                                                                            adRootView, downloadTagText,
                                                                                            adTagText, appDescText,
                                                                                            appVersionText, brandText,
                                                                                            titleText);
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
        // Every failed lookup falls through to here. getResourceName turns the saved id into a
        // readable name, so a missing title gives a message ending in the tvTitle resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // When the holder is built through bind, this is the same object as adRootView.
        return this.rootView;
    }
}
