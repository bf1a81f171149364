/*
 * View binding for an ad layout rooted in a MarkdownAdLayout. It holds three style containers
 * (multi-image, single-image, no-image), three numbered multi-image slots, a title and two
 * dividers. inflate builds the layout, and bind resolves each child by ID in a fixed order,
 * stopping at the first missing one with a NullPointerException that names it. Twenty-four IDs are
 * looked up but only twenty-two are kept as fields: the title container and title icon are checked
 * for presence only. The root is cast to MarkdownAdLayout at the very end.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.adsdk.common.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.view.markdown.image.MarkdownAdLayout;
import com.hihonor.feed.widget.roundimage.RoundedImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and is set once by the constructor, which bind calls with the looked-up
 * views.
 */
public final class ItemNamisoAdBinding implements ViewBinding {
    /**
     * Per-slot containers of the multi-image style, numbered 1 to 3 to match the icon, description
     * and price views that share the suffix.
     */
    public final ConstraintLayout containerMultiImage1;
    public final ConstraintLayout containerMultiImage2;
    public final ConstraintLayout containerMultiImage3;
    /**
     * The three style containers; the binding only holds them and sets no visibility on any of
     * them.
     */
    public final ConstraintLayout containerStyleMultiImage;
    public final ConstraintLayout containerStyleNoImage;
    public final LinearLayout containerStyleSingleImage;
    /**
     * The numbered icons belong to the multi-image slots, and ivSingleImageIcon belongs to the
     * single-image style.
     */
    public final RoundedImageView ivMultiImageIcon1;
    public final RoundedImageView ivMultiImageIcon2;
    public final RoundedImageView ivMultiImageIcon3;
    public final RoundedImageView ivSingleImageIcon;
    /**
     * Typed MarkdownAdLayout because bind casts rootView to that class.
     */
    public final MarkdownAdLayout root;
    /**
     * A single text for the multi-image style, separate from the numbered per-slot
     * tvMultiImageDesc fields.
     */
    public final TextView tvMultiImageDes;
    public final TextView tvMultiImageDesc1;
    public final TextView tvMultiImageDesc2;
    public final TextView tvMultiImageDesc3;
    /**
     * Price texts, one per multi-image slot, numbered the same way as the icons.
     */
    public final TextView tvMultiImagePrice1;
    public final TextView tvMultiImagePrice2;
    public final TextView tvMultiImagePrice3;
    public final TextView tvNoImageDes;
    public final TextView tvSingleImageDes;
    /**
     * Uses the ad SDK's HwTextView class, not the phone uikit one used in the other bindings, so
     * code assigning to it needs that type.
     */
    public final HwTextView tvTitle;
    /**
     * Plain View references; bind does not cast them, so any view class under these IDs is
     * accepted.
     */
    public final View viewDividerBottom;
    public final View viewDividerStart;

    /**
     * Creates the view with a null parent and no attach, so no container's layout params are
     * applied to the root.
     */
    public static ItemNamisoAdBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        // Returns the MarkdownAdLayout root, which is also the view that inflate adds to the
        // parent when asked.
        return this.root;
    }

    /**
     * Argument order must match bind's call exactly. With five ConstraintLayouts, four
     * RoundedImageViews and nine TextViews in runs, swapping two arguments of the same type still
     * compiles but binds the wrong view.
     */
    public ItemNamisoAdBinding(MarkdownAdLayout root, ConstraintLayout containerMultiImage1, ConstraintLayout containerMultiImage2, ConstraintLayout containerMultiImage3, ConstraintLayout containerStyleMultiImage, ConstraintLayout containerStyleNoImage, LinearLayout containerStyleSingleImage, RoundedImageView ivMultiImageIcon1, RoundedImageView ivMultiImageIcon2, RoundedImageView ivMultiImageIcon3, RoundedImageView ivSingleImageIcon, TextView tvMultiImageDes, TextView tvMultiImageDesc1, TextView tvMultiImageDesc2, TextView tvMultiImageDesc3, TextView tvMultiImagePrice1, TextView tvMultiImagePrice2, TextView tvMultiImagePrice3, TextView tvNoImageDes, TextView tvSingleImageDes, HwTextView tvTitle, View viewDividerBottom, View viewDividerStart) {
        this.root = root;
        this.containerMultiImage1 = containerMultiImage1;
        this.containerMultiImage2 = containerMultiImage2;
        this.containerMultiImage3 = containerMultiImage3;
        this.containerStyleMultiImage = containerStyleMultiImage;
        this.containerStyleNoImage = containerStyleNoImage;
        this.containerStyleSingleImage = containerStyleSingleImage;
        this.ivMultiImageIcon1 = ivMultiImageIcon1;
        this.ivMultiImageIcon2 = ivMultiImageIcon2;
        this.ivMultiImageIcon3 = ivMultiImageIcon3;
        this.ivSingleImageIcon = ivSingleImageIcon;
        this.tvMultiImageDes = tvMultiImageDes;
        this.tvMultiImageDesc1 = tvMultiImageDesc1;
        this.tvMultiImageDesc2 = tvMultiImageDesc2;
        this.tvMultiImageDesc3 = tvMultiImageDesc3;
        this.tvMultiImagePrice1 = tvMultiImagePrice1;
        this.tvMultiImagePrice2 = tvMultiImagePrice2;
        this.tvMultiImagePrice3 = tvMultiImagePrice3;
        this.tvNoImageDes = tvNoImageDes;
        this.tvSingleImageDes = tvSingleImageDes;
        this.tvTitle = tvTitle;
        this.viewDividerBottom = viewDividerBottom;
        this.viewDividerStart = viewDividerStart;
    }

    public static ItemNamisoAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and calling addView afterwards means the item view
        // is returned, never the parent; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.item_namiso_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNamisoAdBinding bind(View rootView) {
        // id always holds the ID about to be looked up. When a lookup fails, control falls through
        // every closing brace to the throw with that ID still set, e.g. a missing
        // tv_multi_image_price2 reports that resource name.
        int id = R.id.container_multi_image_1;
        // The first six lookups fetch the three slot containers and then the three style
        // containers, and each must exist before the next is tried.
        ConstraintLayout containerMultiImage1 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.container_multi_image_1, rootView);
        if (containerMultiImage1 != null) {
            id = R.id.container_multi_image_2;
            ConstraintLayout containerMultiImage2 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.container_multi_image_2, rootView);
            if (containerMultiImage2 != null) {
                id = R.id.container_multi_image_3;
                ConstraintLayout containerMultiImage3 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.container_multi_image_3, rootView);
                if (containerMultiImage3 != null) {
                    id = R.id.container_style_multi_image;
                    ConstraintLayout containerStyleMultiImage = (ConstraintLayout) ViewFinder.findChildViewById(R.id.container_style_multi_image, rootView);
                    if (containerStyleMultiImage != null) {
                        id = R.id.container_style_no_image;
                        ConstraintLayout containerStyleNoImage = (ConstraintLayout) ViewFinder.findChildViewById(R.id.container_style_no_image, rootView);
                        if (containerStyleNoImage != null) {
                            id = R.id.container_style_single_image;
                            // The single-image container is cast to LinearLayout, unlike the other
                            // style containers, which are ConstraintLayouts.
                            LinearLayout containerStyleSingleImage = (LinearLayout) ViewFinder.findChildViewById(R.id.container_style_single_image, rootView);
                            if (containerStyleSingleImage != null) {
                                id = R.id.container_title;
                                // The title container is required, but its reference is dropped
                                // after the null check, so the layout must keep this ID even
                                // though no field exposes it.
                                if (((ConstraintLayout) ViewFinder.findChildViewById(R.id.container_title, rootView)) != null) {
                                    id = R.id.iv_multi_image_icon1;
                                    // Slot icons are looked up in order 1, 2, 3, followed by the
                                    // single-image icon.
                                    RoundedImageView ivMultiImageIcon1 = (RoundedImageView) ViewFinder.findChildViewById(R.id.iv_multi_image_icon1, rootView);
                                    if (ivMultiImageIcon1 != null) {
                                        id = R.id.iv_multi_image_icon2;
                                        RoundedImageView ivMultiImageIcon2 = (RoundedImageView) ViewFinder.findChildViewById(R.id.iv_multi_image_icon2, rootView);
                                        if (ivMultiImageIcon2 != null) {
                                            id = R.id.iv_multi_image_icon3;
                                            RoundedImageView ivMultiImageIcon3 = (RoundedImageView) ViewFinder.findChildViewById(R.id.iv_multi_image_icon3, rootView);
                                            if (ivMultiImageIcon3 != null) {
                                                id = R.id.iv_single_image_icon;
                                                RoundedImageView ivSingleImageIcon = (RoundedImageView) ViewFinder.findChildViewById(R.id.iv_single_image_icon, rootView);
                                                if (ivSingleImageIcon != null) {
                                                    id = R.id.tv_multi_image_des;
                                                    // Text lookups follow the field order: the
                                                    // multi-image summary text, the three slot
                                                    // descriptions, then the three slot prices.
                                                    TextView tvMultiImageDes = (TextView) ViewFinder.findChildViewById(R.id.tv_multi_image_des, rootView);
                                                    if (tvMultiImageDes != null) {
                                                        id = R.id.tv_multi_image_desc1;
                                                        TextView tvMultiImageDesc1 = (TextView) ViewFinder.findChildViewById(R.id.tv_multi_image_desc1, rootView);
                                                        if (tvMultiImageDesc1 != null) {
                                                            id = R.id.tv_multi_image_desc2;
                                                            TextView tvMultiImageDesc2 = (TextView) ViewFinder.findChildViewById(R.id.tv_multi_image_desc2, rootView);
                                                            if (tvMultiImageDesc2 != null) {
                                                                id = R.id.tv_multi_image_desc3;
                                                                TextView tvMultiImageDesc3 = (TextView) ViewFinder.findChildViewById(R.id.tv_multi_image_desc3, rootView);
                                                                if (tvMultiImageDesc3 != null) {
                                                                    // Prices are checked after all three descriptions
                                                                    // rather than paired with them, so when several
                                                                    // views are missing the reported ID is the first in
                                                                    // this order.
                                                                    id = R.id.tv_multi_image_price1;
                                                                    TextView tvMultiImagePrice1 = (TextView) ViewFinder.findChildViewById(R.id.tv_multi_image_price1, rootView);
                                                                    if (tvMultiImagePrice1 != null) {
                                                                        id = R.id.tv_multi_image_price2;
                                                                        TextView tvMultiImagePrice2 = (TextView) ViewFinder.findChildViewById(R.id.tv_multi_image_price2, rootView);
                                                                        if (tvMultiImagePrice2 != null) {
                                                                            id = R.id.tv_multi_image_price3;
                                                                            TextView tvMultiImagePrice3 = (TextView) ViewFinder.findChildViewById(R.id.tv_multi_image_price3, rootView);
                                                                            if (tvMultiImagePrice3 != null) {
                                                                                id = R.id.tv_no_image_des;
                                                                                // Texts for the no-image and single-image styles
                                                                                // come next.
                                                                                TextView tvNoImageDes = (TextView) ViewFinder.findChildViewById(R.id.tv_no_image_des, rootView);
                                                                                if (tvNoImageDes != null) {
                                                                                    id = R.id.tv_single_image_des;
                                                                                    TextView tvSingleImageDes = (TextView) ViewFinder.findChildViewById(R.id.tv_single_image_des, rootView);
                                                                                    if (tvSingleImageDes != null) {
                                                                                        id = R.id.tv_title;
                                                                                        // The title is cast to the ad SDK HwTextView, so a
                                                                                        // title view of another class under this ID fails
                                                                                        // with ClassCastException rather than the
                                                                                        // missing-view error.
                                                                                        HwTextView tvTitle = (HwTextView) ViewFinder.findChildViewById(R.id.tv_title, rootView);
                                                                                        if (tvTitle != null) {
                                                                                            id = R.id.tv_title_icon;
                                                                                            // Like container_title, the title icon must be
                                                                                            // present but is not stored.
                                                                                            if (((TextView) ViewFinder.findChildViewById(R.id.tv_title_icon, rootView)) != null) {
                                                                                                id = R.id.view_divider_bottom;
                                                                                                // Divider results are taken as plain View, with no
                                                                                                // cast.
                                                                                                View viewDividerBottom = ViewFinder.findChildViewById(R.id.view_divider_bottom, rootView);
                                                                                                if (viewDividerBottom != null) {
                                                                                                    id = R.id.view_divider_start;
                                                                                                    View viewDividerStart = ViewFinder.findChildViewById(R.id.view_divider_start, rootView);
                                                                                                    if (viewDividerStart != null) {
                                                                                                        // Reached only after all twenty-four lookups
                                                                                                        // succeeded. The root cast to MarkdownAdLayout
                                                                                                        // happens here, so a root of another class fails
                                                                                                        // only after every child was found.
                                                                                                        return new ItemNamisoAdBinding((MarkdownAdLayout) rootView, containerMultiImage1, containerMultiImage2, containerMultiImage3, containerStyleMultiImage, containerStyleNoImage, containerStyleSingleImage, ivMultiImageIcon1, ivMultiImageIcon2, ivMultiImageIcon3, ivSingleImageIcon, tvMultiImageDes, tvMultiImageDesc1, tvMultiImageDesc2, tvMultiImageDesc3, tvMultiImagePrice1, tvMultiImagePrice2, tvMultiImagePrice3, tvNoImageDes, tvSingleImageDes, tvTitle, viewDividerBottom, viewDividerStart);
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
            }
        }
        // Turns the ID into its full resource name, one ending in id/tv_title for the title, so
        // the message shows which view the layout lacks.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
