/*
 * Binds the views of the layout_content_card_view_two layout, whose root must be a
 * BrandAdRootView, into typed fields. inflate builds the view tree and hands it to bind. bind
 * looks up each required child by id in a fixed order, and then either builds the binding or
 * throws an error naming the first id it could not find. Once built, the binding only holds the
 * view references.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.adsdk.brand.BrandAdRootView;
import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

/**
 * view binding
 *
 */
public final class ContentCardTwoBinding implements ViewBinding {
    
    /**
     * Root of the inflated layout, returned by getRoot; bind stores this same object in
     * brandAdRoot as well.
     */
    public final BrandAdRootView rootView;
    
    /**
     * Stub for the bottom area; bind only checks that it exists and does not inflate it.
     */
    public final ViewStub bottomLayout;
    
    public final ViewStub bottomLayoutAd;
    
    public final HwImageView brandIcon;
    
    public final HwTextView brandName;
    
    public final ConstraintLayout contentCard;
    
    public final LinearLayout contentCardHead;
    
    public final LinearLayout contentImgHead;
    
    /**
     * The one, three and two image, name and ll fields come in that order in the constructor, so
     * match arguments by position, not by the number in the name.
     */
    public final HwImageView contentImgOne;
    
    public final HwImageView contentImgThree;
    
    public final HwImageView contentImgTwo;
    
    public final HwTextView contentNameOne;
    
    public final HwTextView contentNameThree;
    
    public final HwTextView contentNameTwo;
    
    public final LinearLayout llImgOne;
    
    public final LinearLayout llImgThree;
    
    public final LinearLayout llImgTwo;
    
    /**
     * Same object as rootView, because bind passes the root cast to BrandAdRootView for both.
     */
    public final BrandAdRootView brandAdRoot;
    
    /**
     * Arguments are stored as given, with no null checks; only bind guarantees that every view was
     * found.
     */
    public ContentCardTwoBinding(BrandAdRootView brandAdRootView,
        ViewStub viewStub,
        ViewStub viewStub2,
        HwImageView hwImageView,
        HwTextView hwTextView,
        ConstraintLayout constraintLayout,
        LinearLayout linearLayout,
        LinearLayout linearLayout2,
        HwImageView hwImageView2,
        HwImageView hwImageView3,
        HwImageView hwImageView4,
        HwTextView hwTextView2,
        HwTextView hwTextView3,
        HwTextView hwTextView4,
        LinearLayout linearLayout3,
        LinearLayout linearLayout4,
        LinearLayout linearLayout5,
        BrandAdRootView brandAdRootView2) {
        this.rootView = brandAdRootView;
        this.bottomLayout = viewStub;
        this.bottomLayoutAd = viewStub2;
        this.brandIcon = hwImageView;
        this.brandName = hwTextView;
        this.contentCard = constraintLayout;
        this.contentCardHead = linearLayout;
        this.contentImgHead = linearLayout2;
        this.contentImgOne = hwImageView2;
        this.contentImgThree = hwImageView3;
        this.contentImgTwo = hwImageView4;
        this.contentNameOne = hwTextView2;
        this.contentNameThree = hwTextView3;
        this.contentNameTwo = hwTextView4;
        this.llImgOne = linearLayout3;
        this.llImgThree = linearLayout4;
        this.llImgTwo = linearLayout5;
        this.brandAdRoot = brandAdRootView2;
    }
    
    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    public static ContentCardTwoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * attachToParent requires a non-null parent, because parent.addView is called on it directly.
     */
    public static ContentCardTwoBinding inflate(LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent) {
        // The inflater is always told not to attach. Attaching, when asked, is done by the
        // explicit addView that follows, so the returned root is the layout's own root rather than
        // the parent.
        View root = inflater.inflate(R.layout.layout_content_card_view_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Fails fast: if any required child is missing it throws a NullPointerException instead of
     * returning a binding with null fields. A root that is not a BrandAdRootView fails with a
     * ClassCastException at the cast.
     */
    public static ContentCardTwoBinding bind(View rootView) {
        // id is set before each lookup, so on failure it holds the id that was not found. For
        // example, if bottom_layout and bottom_layout_ad are found but brand_icon is not, the
        // message names brand_icon.
        int id;
        // Leaving this labeled block without returning means a lookup returned null; the code
        // after the block builds the error.
        missingId:
        {
            id = R.id.bottom_layout;
            // Each lookup result is cast straight to the expected widget type, so a view with the
            // right id but a different type throws a ClassCastException.
            ViewStub bottomLayout = (ViewStub) ViewFinder.findChildViewById(id, rootView);
            if (bottomLayout != null) {
                id = R.id.bottom_layout_ad;
                ViewStub bottomLayoutAd = (ViewStub) ViewFinder.findChildViewById(id, rootView);
                if (bottomLayoutAd != null) {
                    id = R.id.brand_icon;
                    HwImageView brandIcon = (HwImageView) ViewFinder.findChildViewById(id, rootView);
                    if (brandIcon != null) {
                        id = R.id.brand_name;
                        HwTextView brandName = (HwTextView) ViewFinder.findChildViewById(id, rootView);
                        if (brandName != null) {
                            id = R.id.content_card;
                            ConstraintLayout contentCard = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
                            if (contentCard != null) {
                                id = R.id.content_card_head;
                                LinearLayout contentCardHead = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                if (contentCardHead != null) {
                                    id = R.id.content_img_head;
                                    LinearLayout contentImgHead = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                    if (contentImgHead != null) {
                                        id = R.id.content_img_one;
                                        HwImageView contentImgOne = (HwImageView) ViewFinder.findChildViewById(id, rootView);
                                        if (contentImgOne != null) {
                                            id = R.id.content_img_three;
                                            HwImageView contentImgThree = (HwImageView) ViewFinder.findChildViewById(id, rootView);
                                            if (contentImgThree != null) {
                                                id = R.id.content_img_two;
                                                HwImageView contentImgTwo = (HwImageView) ViewFinder.findChildViewById(id, rootView);
                                                if (contentImgTwo != null) {
                                                    id = R.id.content_name_one;
                                                    HwTextView contentNameOne = (HwTextView) ViewFinder.findChildViewById(id, rootView);
                                                    if (contentNameOne != null) {
                                                        id = R.id.content_name_three;
                                                        HwTextView contentNameThree = (HwTextView) ViewFinder.findChildViewById(id, rootView);
                                                        if (contentNameThree != null) {
                                                            id = R.id.content_name_two;
                                                            HwTextView contentNameTwo = (HwTextView) ViewFinder.findChildViewById(id, rootView);
                                                            if (contentNameTwo != null) {
                                                                id = R.id.ll_img_one;
                                                                LinearLayout llImgOne = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                                if (llImgOne != null) {
                                                                    id = R.id.ll_img_three;
                                                                    LinearLayout llImgThree = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                                    if (llImgThree != null) {
                                                                        id = R.id.ll_img_two;
                                                                        LinearLayout llImgTwo = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                                        if (llImgTwo != null) {
                                                                            // The root is cast here and again in the argument
                                                                            // list below; both casts give the same object.
                                                                            BrandAdRootView brandAdRootView = (BrandAdRootView) rootView;
                                                                            return new ContentCardTwoBinding(
                                                                                (BrandAdRootView) rootView,
                                                                                bottomLayout,
                                                                                bottomLayoutAd,
                                                                                brandIcon,
                                                                                brandName,
                                                                                contentCard,
                                                                                contentCardHead,
                                                                                contentImgHead,
                                                                                contentImgOne,
                                                                                contentImgThree,
                                                                                contentImgTwo,
                                                                                contentNameOne,
                                                                                contentNameThree,
                                                                                contentNameTwo,
                                                                                llImgOne,
                                                                                llImgThree,
                                                                                llImgTwo,
                                                                                brandAdRootView);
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
        // getResourceName turns the integer id into its package:type/name form for the message.
        String msg = "Missing required view with ID: ";
        int id2 = id;
        msg += rootView.getResources().getResourceName(id2);
        throw new NullPointerException(msg);
    }
    
    @Override
    public final View getRoot() {
        // Returns the BrandAdRootView root as a plain View, as the ViewBinding interface requires.
        return this.rootView;
    }
}
