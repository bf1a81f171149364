/*
 * Binds the ai_rich_media_item layout. inflate builds the view tree, bind looks up each required
 * child by id and keeps six of them in final fields, and getRoot returns the root
 * ExposureConstraintLayout. Lookups run in a fixed order, and the first missing id stops the chain
 * with a NullPointerException that names that id's resource.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.feed.widget.roundimage.RoundedImageView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class AiRichMediaItemBinding implements ViewBinding {
    public final HwImageView ivCover;
    public final RoundedImageView ivIcon;
    public final HwImageView ivLogo;
    public final ExposureConstraintLayout rootView;
    public final HwTextView tvCp;
    public final HwTextView tvTime;
    public final HwTextView tvTitle;

    /**
     * Inflates with no parent and without attaching.
     */
    public static AiRichMediaItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AiRichMediaItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The view is always inflated unattached and then added below by hand, so with
        // attachToRoot true the viewGroup must be non-null or addView throws.
        View view = inflater.inflate(R.layout.ai_rich_media_item, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * The second parameter is stored as ivCover.
     */
    public AiRichMediaItemBinding(ExposureConstraintLayout rootView, HwImageView defaultAppOpenExp, RoundedImageView ivIcon, HwImageView ivLogo, HwTextView tvCp, HwTextView tvTime, HwTextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = defaultAppOpenExp;
        this.ivIcon = ivIcon;
        this.ivLogo = ivLogo;
        this.tvCp = tvCp;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static AiRichMediaItemBinding bind(View view) {
        // i always holds the id being checked, so the exception below names the first child not
        // found; e.g. if iv_cover and iv_icon exist but iv_logo does not, i is R.id.iv_logo.
        int i = R.id.iv_cover;
        HwImageView ivCover = (HwImageView) ViewFinder.findChildViewById(R.id.iv_cover, view);
        if (ivCover != null) {
            i = R.id.iv_icon;
            RoundedImageView ivIcon = (RoundedImageView) ViewFinder.findChildViewById(R.id.iv_icon, view);
            if (ivIcon != null) {
                i = R.id.iv_logo;
                HwImageView ivLogo = (HwImageView) ViewFinder.findChildViewById(R.id.iv_logo, view);
                if (ivLogo != null) {
                    i = R.id.tv_cp;
                    HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.tv_cp, view);
                    if (hwTextView != null) {
                        i = R.id.tv_time;
                        HwTextView hwTextView2 = (HwTextView) ViewFinder.findChildViewById(R.id.tv_time, view);
                        if (hwTextView2 != null) {
                            i = R.id.tv_title;
                            HwTextView hwTextView3 = (HwTextView) ViewFinder.findChildViewById(R.id.tv_title, view);
                            if (hwTextView3 != null) {
                                i = R.id.v_mask;
                                // v_mask must be present, but it is not kept in the binding.
                                if (ViewFinder.findChildViewById(R.id.v_mask, view) != null) {
                                    // The cast requires the inflated root to be an
                                    // ExposureConstraintLayout; any other root type throws
                                    // ClassCastException.
                                    return new AiRichMediaItemBinding((ExposureConstraintLayout) view, ivCover, ivIcon, ivLogo, hwTextView, hwTextView2, hwTextView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
