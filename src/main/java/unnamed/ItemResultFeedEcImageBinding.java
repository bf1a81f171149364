/*
 * View binding for the item_result_feed_ec_img card. inflate creates the view tree and hands it to
 * bind. bind looks up each required child by id and builds the binding only when all of them
 * exist; otherwise it throws. getRoot returns the card root. A second set of fields exposes
 * several of the same views under other names.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.search.widget.TagsView;
import com.hihonor.search.widget.exposure.view.ExposureFrameLayout;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemResultFeedEcImageBinding implements ViewBinding {
    /**
     * The layout root. bind passes this same view as cardContainer, so cardRoot, cardContainer and
     * cardView all refer to one object.
     */
    public final HwCardView cardRoot;
    public final View delLine;
    public final HwCardView cardContainer;
    public final HwImageView ivCover;
    public final HwImageView ivIcon;
    public final TagsView tagsView;
    public final HwTextView tvBrand;
    public final HwTextView tvDelPrice;
    public final HwTextView tvPrice;
    public final HwTextView tvTitle;
    public final ConstraintLayout vContainer;
    public final LinearLayout vBrand;
    /**
     * The same view under the name MultiColumnStrategy reads (cardView: cardContainer;
     * ivSourceIcon: ivIcon; iconAndBrand: vBrand; tvSource: tvBrand; titleContainer: tvTitle;
     * ivLabel: tagsView).
     */
    public final HwCardView cardView;
    public final HwImageView ivSourceIcon;
    public final LinearLayout iconAndBrand;
    public final HwTextView tvSource;
    public final HwTextView titleContainer;
    public final TagsView ivLabel;

    /**
     * Inflates without a parent, so the root gets no parent layout params and is not attached
     * anywhere.
     */
    public static ItemResultFeedEcImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attach false, and the view is added by hand afterwards.
     * When attachToParent is true, parent must be non-null or addView throws.
     */
    public static ItemResultFeedEcImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_result_feed_ec_img, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The alias fields get the same references as their originals; nothing is looked up again.
     * Note that iconAndBrand is set to the vBrand view, not to the R.id.iconAndBrand child that
     * bind checks.
     */
    public ItemResultFeedEcImageBinding(HwCardView cardRoot, View delLine, HwCardView cardContainer, HwImageView ivCover, HwImageView ivIcon, TagsView tagsView, HwTextView tvBrand, HwTextView tvDelPrice, HwTextView tvPrice, HwTextView tvTitle, ConstraintLayout vContainer, LinearLayout vBrand) {
        this.cardRoot = cardRoot;
        this.delLine = delLine;
        this.cardContainer = cardContainer;
        this.ivCover = ivCover;
        this.ivIcon = ivIcon;
        this.tagsView = tagsView;
        this.tvBrand = tvBrand;
        this.tvDelPrice = tvDelPrice;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.vContainer = vContainer;
        this.vBrand = vBrand;
        this.cardView = cardContainer;
        this.ivSourceIcon = ivIcon;
        this.iconAndBrand = vBrand;
        this.tvSource = tvBrand;
        this.titleContainer = tvTitle;
        this.ivLabel = tagsView;
    }

    /**
     * Checks the children in a fixed order and stops at the first missing one. resourceId always
     * names the id being checked, so the exception names exactly that view. content_layout,
     * iconAndBrand, iv_v, layout_exposure_inside and layout_exposure_outside are only checked for
     * presence and are not kept.
     */
    public static ItemResultFeedEcImageBinding bind(View view) {
        int resourceId = R.id.content_layout;
        if (((ConstraintLayout) ViewFinder.findChildViewById(R.id.content_layout, view)) != null) {
            resourceId = R.id.delLine;
            View delLineView = ViewFinder.findChildViewById(R.id.delLine, view);
            if (delLineView != null) {
                resourceId = R.id.iconAndBrand;
                if (((LinearLayout) ViewFinder.findChildViewById(R.id.iconAndBrand, view)) != null) {
                    // The root is cast unconditionally. A root that is not an HwCardView fails
                    // here with ClassCastException, not with the missing-view exception.
                    HwCardView cardRootView = (HwCardView) view;
                    resourceId = R.id.ivCover;
                    HwImageView ivCoverView = (HwImageView) ViewFinder.findChildViewById(R.id.ivCover, view);
                    if (ivCoverView != null) {
                        resourceId = R.id.ivIcon;
                        HwImageView ivIconView = (HwImageView) ViewFinder.findChildViewById(R.id.ivIcon, view);
                        if (ivIconView != null) {
                            resourceId = R.id.iv_v;
                            if (((HwImageView) ViewFinder.findChildViewById(R.id.iv_v, view)) != null) {
                                resourceId = R.id.layout_exposure_inside;
                                if (((ExposureLinearLayout) ViewFinder.findChildViewById(R.id.layout_exposure_inside, view)) != null) {
                                    resourceId = R.id.layout_exposure_outside;
                                    if (((ExposureFrameLayout) ViewFinder.findChildViewById(R.id.layout_exposure_outside, view)) != null) {
                                        resourceId = R.id.tagsView;
                                        TagsView tagsViewView = (TagsView) ViewFinder.findChildViewById(R.id.tagsView, view);
                                        if (tagsViewView != null) {
                                            resourceId = R.id.tvBrand;
                                            HwTextView tvBrandView = (HwTextView) ViewFinder.findChildViewById(R.id.tvBrand, view);
                                            if (tvBrandView != null) {
                                                resourceId = R.id.tvDelPrice;
                                                HwTextView tvDelPriceView = (HwTextView) ViewFinder.findChildViewById(R.id.tvDelPrice, view);
                                                if (tvDelPriceView != null) {
                                                    resourceId = R.id.tvPrice;
                                                    HwTextView tvPriceView = (HwTextView) ViewFinder.findChildViewById(R.id.tvPrice, view);
                                                    if (tvPriceView != null) {
                                                        resourceId = R.id.tvTitle;
                                                        HwTextView tvTitleView = (HwTextView) ViewFinder.findChildViewById(R.id.tvTitle, view);
                                                        if (tvTitleView != null) {
                                                            resourceId = R.id.v;
                                                            // The child with id v becomes vContainer.
                                                            ConstraintLayout containerView = (ConstraintLayout) ViewFinder.findChildViewById(R.id.v, view);
                                                            if (containerView != null) {
                                                                resourceId = R.id.vBrand;
                                                                LinearLayout brandView = (LinearLayout) ViewFinder.findChildViewById(R.id.vBrand, view);
                                                                if (brandView != null) {
                                                                    return new ItemResultFeedEcImageBinding(cardRootView, delLineView, cardRootView, ivCoverView, ivIconView, tagsViewView, tvBrandView, tvDelPriceView, tvPriceView, tvTitleView, containerView, brandView);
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
        // Reached only when a lookup returned null. For example, if tvPrice is absent, resourceId
        // still holds R.id.tvPrice, and its full resource name (package:type/entry) ends the
        // message.
        String resourceName = view.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the card root, which is also the view passed to bind.
        return this.cardRoot;
    }
}
