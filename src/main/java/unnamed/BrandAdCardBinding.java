/*
 * Binds the views of one inflated card layout to typed fields, so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate overloads
 * or passes an existing tree to bind. Both paths end in bind, which looks up every required child
 * by ID and builds the binding only when all are present. The constructor only stores references,
 * so each instance stays tied to the single view tree it was built from.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hihonor.adsdk.brand.BrandAdRootView;
import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one reference per required child. Every field is final and set once in the constructor, so
 * a binding can never be pointed at another tree.
 */
public final class BrandAdCardBinding implements ViewBinding {
    /**
     * bind fills this field and adRoot with the same object, so in bound instances the two always
     * refer to one view.
     */
    public final BrandAdRootView rootView;
    /**
     * Both stubs are stored as found, not expanded; bind only checks that each one exists in the
     * tree.
     */
    public final ViewStub bottomLayout;
    public final ViewStub bottomLayoutAd;
    public final HwImageView brandIcon;
    public final HwTextView brandName;
    public final HwTextView brandTitle;
    public final LinearLayout contentBrandInfo;
    public final LinearLayout contentCardHead;
    public final LinearLayout contentCardHeadView;
    /**
     * Typed as plain View, so bind stores it without a cast, and any widget class with this ID is
     * accepted.
     */
    public final View contentCardMask;
    public final HwImageView contentImgFive;
    public final HwImageView contentImgFour;
    public final LinearLayout contentImgHead;
    public final HwImageView contentImgOne;
    public final HwImageView contentImgThree;
    public final LinearLayout contentImgTop;
    public final HwImageView contentImgTwo;
    public final RelativeLayout contentInfo;
    /**
     * The ll_img FrameLayouts are looked up separately from the content_img HwImageViews with the
     * same number, and both sets must exist for bind to succeed.
     */
    public final FrameLayout llImgFive;
    public final FrameLayout llImgFour;
    public final FrameLayout llImgOne;
    public final FrameLayout llImgThree;
    public final FrameLayout llImgTwo;

    /**
     * Arguments are positional and their names do not match the fields. For example, the eleventh
     * argument becomes contentImgFive and the fourteenth becomes contentImgOne. Swapping two
     * arguments of the same type would still compile but bind the wrong child, so the order here
     * and in bind must stay in step.
     */
    public BrandAdCardBinding(BrandAdRootView brandAdRootView, ViewStub viewStub, ViewStub viewStub2, HwImageView hwImageView, HwTextView hwTextView, HwTextView hwTextView2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, View view, HwImageView hwImageView2, HwImageView hwImageView3, LinearLayout linearLayout4, HwImageView hwImageView4, HwImageView hwImageView5, LinearLayout linearLayout5, HwImageView hwImageView6, RelativeLayout relativeLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, BrandAdRootView brandAdRootView2) {
        this.rootView = brandAdRootView;
        this.bottomLayout = viewStub;
        this.bottomLayoutAd = viewStub2;
        this.brandIcon = hwImageView;
        this.brandName = hwTextView;
        this.brandTitle = hwTextView2;
        this.contentBrandInfo = linearLayout;
        this.contentCardHead = linearLayout2;
        this.contentCardHeadView = linearLayout3;
        this.contentCardMask = view;
        this.contentImgFive = hwImageView2;
        this.contentImgFour = hwImageView3;
        this.contentImgHead = linearLayout4;
        this.contentImgOne = hwImageView4;
        this.contentImgThree = hwImageView5;
        this.contentImgTop = linearLayout5;
        this.contentImgTwo = hwImageView6;
        this.contentInfo = relativeLayout;
        this.llImgFive = frameLayout;
        this.llImgFour = frameLayout2;
        this.llImgOne = frameLayout3;
        this.llImgThree = frameLayout4;
        this.llImgTwo = frameLayout5;
        // The final argument fills adRoot, which is declared below getRoot; bind passes the root
        // view again for it.
        this.adRoot = brandAdRootView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Same object as rootView in every binding that bind builds, kept under a second name and
     * type.
     */
    public final BrandAdRootView adRoot;

    /**
     * Inflates with no parent and no attach, so the caller must add the returned root to a
     * container itself.
     */
    public static BrandAdCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is always told not to attach. When z is true, the view is added to viewGroup
     * afterwards, so viewGroup must be non-null in that case or addView throws a
     * NullPointerException. When z is false, viewGroup only supplies layout params and may be
     * null.
     */
    public static BrandAdCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_content_card_view_four, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding runs after the optional attach, so a missing child throws even though the view
        // has already been added to viewGroup.
        return bind(inflate);
    }

    /**
     * Looks up the 22 required children in a fixed order, each behind a null check, and builds the
     * binding only when every one is found. Before each lookup, i is set to that ID, so on failure
     * it names the first missing child. For example, if brand_icon is absent, i still holds
     * R.id.brand_icon when the exception is built. The root itself is cast to BrandAdRootView, so
     * a root of another type throws ClassCastException after all lookups succeed.
     */
    public static BrandAdCardBinding bind(View view) {
        // Set before the first lookup, so the value is already correct if bottom_layout is the one
        // missing.
        int i = R.id.bottom_layout;
        // If a child with this ID exists but is a different widget class, this cast throws
        // ClassCastException instead of reaching the NullPointerException at the end; the same
        // holds for every cast below.
        ViewStub bottomLayout = (ViewStub) ViewFinder.findChildViewById(R.id.bottom_layout, view);
        if (bottomLayout != null) {
            i = R.id.bottom_layout_ad;
            ViewStub bottomLayoutAd = (ViewStub) ViewFinder.findChildViewById(R.id.bottom_layout_ad, view);
            if (bottomLayoutAd != null) {
                i = R.id.brand_icon;
                HwImageView brandIcon = (HwImageView) ViewFinder.findChildViewById(R.id.brand_icon, view);
                if (brandIcon != null) {
                    i = R.id.brand_name;
                    HwTextView brandName = (HwTextView) ViewFinder.findChildViewById(R.id.brand_name, view);
                    if (brandName != null) {
                        i = R.id.brand_title;
                        HwTextView brandTitle = (HwTextView) ViewFinder.findChildViewById(R.id.brand_title, view);
                        if (brandTitle != null) {
                            i = R.id.content_brand_info;
                            LinearLayout contentBrandInfo = (LinearLayout) ViewFinder.findChildViewById(R.id.content_brand_info, view);
                            if (contentBrandInfo != null) {
                                i = R.id.content_card_head;
                                LinearLayout contentCardHead = (LinearLayout) ViewFinder.findChildViewById(R.id.content_card_head, view);
                                if (contentCardHead != null) {
                                    i = R.id.content_card_head_view;
                                    LinearLayout contentCardHeadView = (LinearLayout) ViewFinder.findChildViewById(R.id.content_card_head_view, view);
                                    if (contentCardHeadView != null) {
                                        i = R.id.content_card_mask;
                                        // No cast here, which matches the plain View field.
                                        View contentCardMask = ViewFinder.findChildViewById(R.id.content_card_mask, view);
                                        if (contentCardMask != null) {
                                            i = R.id.content_img_five;
                                            HwImageView contentImgFive = (HwImageView) ViewFinder.findChildViewById(R.id.content_img_five, view);
                                            if (contentImgFive != null) {
                                                i = R.id.content_img_four;
                                                HwImageView contentImgFour = (HwImageView) ViewFinder.findChildViewById(R.id.content_img_four, view);
                                                if (contentImgFour != null) {
                                                    i = R.id.content_img_head;
                                                    LinearLayout contentImgHead = (LinearLayout) ViewFinder.findChildViewById(R.id.content_img_head, view);
                                                    if (contentImgHead != null) {
                                                        i = R.id.content_img_one;
                                                        HwImageView contentImgOne = (HwImageView) ViewFinder.findChildViewById(R.id.content_img_one, view);
                                                        if (contentImgOne != null) {
                                                            i = R.id.content_img_three;
                                                            HwImageView contentImgThree = (HwImageView) ViewFinder.findChildViewById(R.id.content_img_three, view);
                                                            if (contentImgThree != null) {
                                                                i = R.id.content_img_top;
                                                                LinearLayout contentImgTop = (LinearLayout) ViewFinder.findChildViewById(R.id.content_img_top, view);
                                                                if (contentImgTop != null) {
                                                                    i = R.id.content_img_two;
                                                                    HwImageView contentImgTwo = (HwImageView) ViewFinder.findChildViewById(R.id.content_img_two, view);
                                                                    if (contentImgTwo != null) {
                                                                        i = R.id.content_info;
                                                                        RelativeLayout contentInfo = (RelativeLayout) ViewFinder.findChildViewById(R.id.content_info, view);
                                                                        if (contentInfo != null) {
                                                                            i = R.id.ll_img_five;
                                                                            FrameLayout llImgFive = (FrameLayout) ViewFinder.findChildViewById(R.id.ll_img_five, view);
                                                                            if (llImgFive != null) {
                                                                                i = R.id.ll_img_four;
                                                                                FrameLayout llImgFour = (FrameLayout) ViewFinder.findChildViewById(R.id.ll_img_four, view);
                                                                                if (llImgFour != null) {
                                                                                    i = R.id.ll_img_one;
                                                                                    FrameLayout llImgOne = (FrameLayout) ViewFinder.findChildViewById(R.id.ll_img_one, view);
                                                                                    if (llImgOne != null) {
                                                                                        i = R.id.ll_img_three;
                                                                                        FrameLayout llImgThree = (FrameLayout) ViewFinder.findChildViewById(R.id.ll_img_three, view);
                                                                                        if (llImgThree != null) {
                                                                                            i = R.id.ll_img_two;
                                                                                            FrameLayout llImgTwo = (FrameLayout) ViewFinder.findChildViewById(R.id.ll_img_two, view);
                                                                                            if (llImgTwo != null) {
                                                                                                // The root is passed twice, first for rootView and
                                                                                                // last for adRoot, in the exact constructor order.
                                                                                                return new BrandAdCardBinding((BrandAdRootView) view, bottomLayout, bottomLayoutAd, brandIcon, brandName, brandTitle, contentBrandInfo, contentCardHead, contentCardHeadView, contentCardMask, contentImgFive, contentImgFour, contentImgHead, contentImgOne, contentImgThree, contentImgTop, contentImgTwo, contentInfo, llImgFive, llImgFour, llImgOne, llImgThree, llImgTwo, (BrandAdRootView) view);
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
        }
        // Reached only after a lookup returned null. getResourceName turns the ID held in i into
        // its resource name for the message, and it throws instead if that ID cannot be resolved.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
