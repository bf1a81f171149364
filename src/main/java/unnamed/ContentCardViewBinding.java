/*
 * Holds typed references to the views of the content card layout. inflate inflates the layout and
 * optionally adds it to a parent, then hands the root to bind. bind looks up each required child
 * by ID in a fixed order and stops at the first one missing, throwing with that view's resource
 * name. The root itself must be a BrandAdRootView, and the found views are exposed as final
 * fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.adsdk.brand.BrandAdRootView;
import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ContentCardViewBinding implements ViewBinding {
    /**
     * rootView and adRootView always hold the same object, because bind passes the root for both.
     */
    public final BrandAdRootView rootView;
    public final BrandAdRootView adRootView;
    public final ViewStub bottomLayoutStub;
    public final ViewStub bottomLayoutAdStub;
    public final HwImageView brandIcon;
    public final LinearLayout brandInfo;
    public final HwTextView brandName;
    public final HwTextView brandSubtitle;
    public final HwTextView brandTitle;
    public final ConstraintLayout contentCard;
    public final View contentCardGradient;
    public final LinearLayout contentCardHead;
    public final View contentCardMask;
    public final HwImageView contentImg;
    public final RelativeLayout contentInfo;

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    public static ContentCardViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated unattached, with viewGroup used only to build layout params,
     * and is then added by addView when z is true. So viewGroup must be non-null whenever z is
     * true.
     */
    public static ContentCardViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate2 = layoutInflater.inflate(R.layout.layout_content_card_view_one, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate2);
        }
        return bind(inflate2);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The parameters follow bind's lookup order, with the root first and again last. The last
     * parameter is stored in adRootView.
     */
    public ContentCardViewBinding(BrandAdRootView brandAdRootView, ViewStub viewStub, ViewStub viewStub2, HwImageView hwImageView, LinearLayout linearLayout, HwTextView hwTextView, HwTextView hwTextView2, HwTextView hwTextView3, ConstraintLayout constraintLayout, View view, LinearLayout linearLayout2, View view2, HwImageView hwImageView2, RelativeLayout relativeLayout, BrandAdRootView brandAdRootView2) {
        this.rootView = brandAdRootView;
        this.bottomLayoutStub = viewStub;
        this.bottomLayoutAdStub = viewStub2;
        this.brandIcon = hwImageView;
        this.brandInfo = linearLayout;
        this.brandName = hwTextView;
        this.brandSubtitle = hwTextView2;
        this.brandTitle = hwTextView3;
        this.contentCard = constraintLayout;
        this.contentCardGradient = view;
        this.contentCardHead = linearLayout2;
        this.contentCardMask = view2;
        this.contentImg = hwImageView2;
        this.contentInfo = relativeLayout;
        this.adRootView = brandAdRootView2;
    }

    /**
     * Each lookup is nested inside the previous null check, and i is set to a view's ID just
     * before that view is looked up. When any lookup returns null, control drops out of every if
     * with i still naming the first missing view.
     */
    public static ContentCardViewBinding bind(View view) {
        int i = R.id.bottom_layout;
        ViewStub viewStub = (ViewStub) ViewFinder.findChildViewById(R.id.bottom_layout, view);
        if (viewStub != null) {
            i = R.id.bottom_layout_ad;
            ViewStub viewStub2 = (ViewStub) ViewFinder.findChildViewById(R.id.bottom_layout_ad, view);
            if (viewStub2 != null) {
                i = R.id.brand_icon;
                HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.brand_icon, view);
                if (hwImageView != null) {
                    i = R.id.brand_info;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.brand_info, view);
                    if (linearLayout != null) {
                        i = R.id.brand_name;
                        HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.brand_name, view);
                        if (hwTextView != null) {
                            i = R.id.brand_subtitle;
                            HwTextView hwTextView2 = (HwTextView) ViewFinder.findChildViewById(R.id.brand_subtitle, view);
                            if (hwTextView2 != null) {
                                i = R.id.brand_title;
                                HwTextView hwTextView3 = (HwTextView) ViewFinder.findChildViewById(R.id.brand_title, view);
                                if (hwTextView3 != null) {
                                    i = R.id.content_card;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.content_card, view);
                                    if (constraintLayout != null) {
                                        i = R.id.content_card_gradient;
                                        // The gradient and mask are kept as plain Views, so their
                                        // results need no cast.
                                        View findChildViewById = ViewFinder.findChildViewById(R.id.content_card_gradient, view);
                                        if (findChildViewById != null) {
                                            i = R.id.content_card_head;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(R.id.content_card_head, view);
                                            if (linearLayout2 != null) {
                                                i = R.id.content_card_mask;
                                                View findChildViewById2 = ViewFinder.findChildViewById(R.id.content_card_mask, view);
                                                if (findChildViewById2 != null) {
                                                    i = R.id.content_img;
                                                    HwImageView hwImageView2 = (HwImageView) ViewFinder.findChildViewById(R.id.content_img, view);
                                                    if (hwImageView2 != null) {
                                                        i = R.id.content_info;
                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.content_info, view);
                                                        if (relativeLayout != null) {
                                                            // Reached only when every child was found. The cast
                                                            // throws ClassCastException if the layout's root is
                                                            // not a BrandAdRootView.
                                                            BrandAdRootView brandAdRootView = (BrandAdRootView) view;
                                                            return new ContentCardViewBinding(brandAdRootView, viewStub, viewStub2, hwImageView, linearLayout, hwTextView, hwTextView2, hwTextView3, constraintLayout, findChildViewById, linearLayout2, findChildViewById2, hwImageView2, relativeLayout, brandAdRootView);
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
        // getResourceName turns the ID left in i into its full name in the form package:id/entry.
        // For example, a missing brand_title gives a message ending in id/brand_title.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
