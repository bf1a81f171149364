/*
 * Holds typed references to the views of the item_result_feed_text layout, which is rooted at a
 * card view. bind checks the required children in a fixed order and throws a NullPointerException
 * naming the first missing id. Otherwise the constructor stores the views and fills a second set
 * of field names from the same objects. Several children are required by bind but not kept.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureFrameLayout;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

/**
 * When built through bind, rootCard and cardView are both the root object.
 */
public final class ItemResultFeedTextBinding implements ViewBinding {
    @NonNull
    public final HwCardView rootCard;
    @NonNull
    public final HwCardView cardView;
    @NonNull
    public final HwImageView ivIcon;
    /**
     * The view with id line_view, held as a plain View.
     */
    @NonNull
    public final View lineView;
    @NonNull
    public final HwTextView tvBrand;
    @NonNull
    public final HwTextView tvContent;
    @NonNull
    public final HwTextView tvTitle;
    /**
     * The ConstraintLayout with id v.
     */
    @NonNull
    public final ConstraintLayout v;
    @NonNull
    public final LinearLayout vBrand;
    @NonNull
    public final HwImageView waterMark;
    /**
     * The same view under the name MultiColumnStrategy reads (tvCoverText: tvContent; ivSourceIcon:
     * ivIcon; iconAndBrand: vBrand; tvSource: tvBrand; titleContainer: tvTitle).
     */
    public final HwTextView tvCoverText;
    public final HwImageView ivSourceIcon;
    public final LinearLayout iconAndBrand;
    public final HwTextView tvSource;
    public final HwTextView titleContainer;

    /**
     * Each alias is assigned from its matching argument, and all fields are final, so an alias and
     * its source always refer to the same view.
     */
    public ItemResultFeedTextBinding(@NonNull HwCardView rootCard,
                                      @NonNull HwCardView cardView, @NonNull HwImageView ivIcon,
                                      @NonNull View lineView, @NonNull HwTextView tvBrand,
                                      @NonNull HwTextView tvContent, @NonNull HwTextView tvTitle,
                                      @NonNull ConstraintLayout v,
                                      @NonNull LinearLayout vBrand,
                                      @NonNull HwImageView waterMark) {
        this.rootCard = rootCard;
        this.cardView = cardView;
        this.ivIcon = ivIcon;
        this.lineView = lineView;
        this.tvBrand = tvBrand;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.v = v;
        this.vBrand = vBrand;
        this.waterMark = waterMark;
        this.tvCoverText = tvContent;
        this.ivSourceIcon = ivIcon;
        this.iconAndBrand = vBrand;
        this.tvSource = tvBrand;
        this.titleContainer = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootCard;
    }

    @NonNull
    public static ItemResultFeedTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so LayoutInflater ignores the root's layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemResultFeedTextBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout parameters but attaches only below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_result_feed_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemResultFeedTextBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id holding the failing id, which the
        // message below reports.
        missingId:
        {
            // The view found under this id is only checked for presence; the iconAndBrand field is
            // filled from vBrand instead.
            id = R.id.iconAndBrand;
            LinearLayout iconAndBrand = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (iconAndBrand == null) {
                break missingId;
            }

            // A root that is not an HwCardView fails this cast with ClassCastException. This runs
            // after the iconAndBrand lookup, so a missing iconAndBrand is reported first.
            HwCardView cardView = (HwCardView) rootView;

            id = R.id.ivIcon;
            HwImageView ivIcon = (HwImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivIcon == null) {
                break missingId;
            }

            // iv_v and the two exposure layouts must exist, but they are not stored.
            id = R.id.iv_v;
            HwImageView ivV = (HwImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivV == null) {
                break missingId;
            }

            id = R.id.layout_exposure_inside;
            ExposureLinearLayout layoutExposureInside = (ExposureLinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (layoutExposureInside == null) {
                break missingId;
            }

            id = R.id.layout_exposure_outside;
            ExposureFrameLayout layoutExposureOutside = (ExposureFrameLayout) ViewFinder.findChildViewById(id, rootView);
            if (layoutExposureOutside == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = ViewFinder.findChildViewById(id, rootView);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.tvBrand;
            HwTextView tvBrand = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvBrand == null) {
                break missingId;
            }

            id = R.id.tv_content;
            HwTextView tvContent = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            HwTextView tvTitle = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v;
            ConstraintLayout v = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (v == null) {
                break missingId;
            }

            id = R.id.vBrand;
            LinearLayout vBrand = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (vBrand == null) {
                break missingId;
            }

            id = R.id.waterMark;
            HwImageView waterMark = (HwImageView) ViewFinder.findChildViewById(id, rootView);
            if (waterMark == null) {
                break missingId;
            }

            return new ItemResultFeedTextBinding((HwCardView) rootView, cardView, ivIcon, lineView,
                    tvBrand, tvContent, tvTitle, v, vBrand, waterMark);
        }
        // Resolves the numeric id to its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
