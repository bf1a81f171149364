/*
 * Holds typed references to the views of one content card layout: a header with a brand icon and
 * name, four numbered image-and-name slots, and two ViewStub placeholders for bottom areas.
 * inflate creates the layout and hands its root to bind. bind looks up each required child by id
 * and either builds the binding or throws an exception naming the first child it could not find.
 * The root itself must be a BrandAdRootView, and it is exposed twice: as rootView, which getRoot
 * returns, and again as brandAdRoot.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.adsdk.brand.BrandAdRootView;
import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final, and all are non-null when the binding comes from bind, because bind only
 * calls the constructor after every lookup has returned non-null.
 */
public final class ContentCardViewThreeBinding implements ViewBinding {
    /**
     * The inflated layout root; bind passes this same object to brandAdRoot as well.
     */
    public final BrandAdRootView rootView;

    /**
     * Stub for the regular bottom area; bind only checks that the stub is present in the hierarchy
     * and does not inflate it.
     */
    public final ViewStub bottomLayoutStub;

    /**
     * Stub for the ad variant of the bottom area, found and checked the same way as
     * bottomLayoutStub.
     */
    public final ViewStub bottomLayoutAdStub;

    /**
     * Brand icon and brand name in the card header; bind requires both.
     */
    public final HwImageView brandIcon;

    public final HwTextView brandName;

    /**
     * contentCard, contentCardHead and contentImgHead are separate containers, and bind requires
     * each of them.
     */
    public final ConstraintLayout contentCard;

    public final LinearLayout contentCardHead;

    /**
     * The image slots come in four numbered sets, each made of an HwImageView contentImgN, an
     * HwTextView contentNameN and a LinearLayout llImgN. The fields are declared in alphabetical
     * order, so the numbers appear out of sequence.
     */
    public final HwImageView contentImgFour;

    public final LinearLayout contentImgHead;

    public final HwImageView contentImgOne;

    public final HwImageView contentImgThree;

    public final HwImageView contentImgTwo;

    public final HwTextView contentNameFour;

    public final HwTextView contentNameOne;

    public final HwTextView contentNameThree;

    public final HwTextView contentNameTwo;

    public final LinearLayout llImgFour;

    public final LinearLayout llImgOne;

    public final LinearLayout llImgThree;

    public final LinearLayout llImgTwo;

    /**
     * Same object as rootView, typed as BrandAdRootView for callers that need that type rather
     * than a plain View.
     */
    public final BrandAdRootView brandAdRoot;

    /**
     * Stores the views as given, without checks; when called from bind, every argument has already
     * been found under the root and is non-null.
     */
    public ContentCardViewThreeBinding(BrandAdRootView rootView, ViewStub bottomLayoutStub,
            ViewStub bottomLayoutAdStub, HwImageView brandIcon,
            HwTextView brandName, ConstraintLayout contentCard,
            LinearLayout contentCardHead, HwImageView contentImgFour,
            LinearLayout contentImgHead, HwImageView contentImgOne,
            HwImageView contentImgThree, HwImageView contentImgTwo,
            HwTextView contentNameFour, HwTextView contentNameOne,
            HwTextView contentNameThree, HwTextView contentNameTwo,
            LinearLayout llImgFour, LinearLayout llImgOne,
            LinearLayout llImgThree, LinearLayout llImgTwo,
            BrandAdRootView brandAdRoot) {
        this.rootView = rootView;
        this.bottomLayoutStub = bottomLayoutStub;
        this.bottomLayoutAdStub = bottomLayoutAdStub;
        this.brandIcon = brandIcon;
        this.brandName = brandName;
        this.contentCard = contentCard;
        this.contentCardHead = contentCardHead;
        this.contentImgFour = contentImgFour;
        this.contentImgHead = contentImgHead;
        this.contentImgOne = contentImgOne;
        this.contentImgThree = contentImgThree;
        this.contentImgTwo = contentImgTwo;
        this.contentNameFour = contentNameFour;
        this.contentNameOne = contentNameOne;
        this.contentNameThree = contentNameThree;
        this.contentNameTwo = contentNameTwo;
        this.llImgFour = llImgFour;
        this.llImgOne = llImgOne;
        this.llImgThree = llImgThree;
        this.llImgTwo = llImgTwo;
        this.brandAdRoot = brandAdRoot;
    }

    /**
     * Returns the same BrandAdRootView that brandAdRoot holds, typed as View for the ViewBinding
     * contract.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root is attached nowhere and gets no layout params from a
     * container.
     */
    @NonNull
    public static ContentCardViewThreeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes false to the inflater and attaches by hand afterwards, so the inflater returns the
     * card root rather than the parent; bind needs that root to find the children and to cast it.
     */
    @NonNull
    public static ContentCardViewThreeBinding inflate(
            @NonNull LayoutInflater inflate, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View inflateRootView =
                inflate.inflate(R.layout.layout_content_card_view_three, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(inflateRootView);
        }
        // Binding runs after attaching, so the child lookups use the same view that now sits in
        // the parent.
        return bind(inflateRootView);
    }

    /**
     * Looks up nineteen required children under rootView in a fixed order, each lookup nested
     * inside the success of the previous one. Only when every lookup succeeds is the binding
     * built; otherwise control falls out of the nesting to the exception.
     */
    @NonNull
    public static ContentCardViewThreeBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the most recent lookup, so after a failure it names
        // the first missing view in this order.
        ViewStub bottomLayoutStub;
        int id = R.id.bottom_layout;
        // Each cast assumes the view with that id has the stated type; a view of another type
        // fails with ClassCastException instead of the missing-view message.
        bottomLayoutStub = (ViewStub) ViewFinder.findChildViewById(id, rootView);
        if (bottomLayoutStub != null) {
            id = R.id.bottom_layout_ad;
            ViewStub bottomLayoutAdStub = (ViewStub) ViewFinder.findChildViewById(id, rootView);
            if (bottomLayoutAdStub != null) {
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
                                id = R.id.content_img_four;
                                HwImageView contentImgFour = (HwImageView) ViewFinder.findChildViewById(id, rootView);
                                if (contentImgFour != null) {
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
                                                    id = R.id.content_name_four;
                                                    HwTextView contentNameFour =
                                                            (HwTextView) ViewFinder.findChildViewById(id, rootView);
                                                    if (contentNameFour != null) {
                                                        id = R.id.content_name_one;
                                                        HwTextView contentNameOne =
                                                                (HwTextView) ViewFinder.findChildViewById(id, rootView);
                                                        if (contentNameOne != null) {
                                                            id = R.id.content_name_three;
                                                            HwTextView contentNameThree =
                                                                    (HwTextView) ViewFinder.findChildViewById(id, rootView);
                                                            if (contentNameThree != null) {
                                                                id = R.id.content_name_two;
                                                                HwTextView contentNameTwo =
                                                                        (HwTextView) ViewFinder.findChildViewById(id, rootView);
                                                                if (contentNameTwo != null) {
                                                                    id = R.id.ll_img_four;
                                                                    LinearLayout llImgFour =
                                                                            (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                                    if (llImgFour != null) {
                                                                        id = R.id.ll_img_one;
                                                                        LinearLayout llImgOne =
                                                                                (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                                        if (llImgOne != null) {
                                                                            id = R.id.ll_img_three;
                                                                            LinearLayout llImgThree =
                                                                                    (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                                            if (llImgThree != null) {
                                                                                id = R.id.ll_img_two;
                                                                                LinearLayout llImgTwo =
                                                                                        (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                                                if (llImgTwo != null) {
                                                                                    // rootView itself is cast rather than looked up, so
                                                                                    // bind also requires the layout root to be a
                                                                                    // BrandAdRootView.
                                                                                    BrandAdRootView brandAdRoot =
                                                                                            (BrandAdRootView) rootView;

                                                                                    // The root is passed twice, once as rootView and
                                                                                    // once as brandAdRoot.
                                                                                    return new ContentCardViewThreeBinding(
                                                                                            (BrandAdRootView) rootView,
                                                                                            bottomLayoutStub, bottomLayoutAdStub, brandIcon,
                                                                                            brandName, contentCard, contentCardHead,
                                                                                            contentImgFour, contentImgHead, contentImgOne,
                                                                                            contentImgThree, contentImgTwo, contentNameFour,
                                                                                            contentNameOne, contentNameThree, contentNameTwo,
                                                                                            llImgFour, llImgOne, llImgThree,
                                                                                            llImgTwo, brandAdRoot);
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
        // Reached only when a lookup returned null. For example, if brand_icon is absent, id still
        // holds R.id.brand_icon, so the message ends with its package-qualified resource name,
        // such as ...:id/brand_icon, and the later ids are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
