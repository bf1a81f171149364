/*
 * Turns an inflated video goods card into a typed holder of its child views. It covers the same
 * seven children as the plain video content card, plus a tags label, a price, a struck price and
 * its line. inflate inflates the layout and hands it to bind. bind looks up every required child
 * by id and throws, naming the first one missing, before anything is stored. The constructor only
 * keeps references, so any view added to the layout needs a matching field, constructor parameter
 * and lookup step.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.widget.TagsView;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * View binding for the item_home_feed_video_ec layout (the home feed's multi-column video goods card): the views MultiColumnStrategy binds.
 * The root card is also cardView.
 */
public final class VideoEcBinding implements ViewBinding {
    public final HwCardView rootView;
    public final HwCardView cardView;
    public final HwImageView ivCover;
    public final HwImageView ivPlay;
    public final LinearLayout titleContainer;
    public final HwTextView tvTitle;
    public final LinearLayout iconAndBrand;
    public final HwImageView ivSourceIcon;
    public final HwTextView tvSource;
    public final TagsView ivLabel;
    public final HwTextView tvPrice;
    public final HwTextView tvDelPrice;
    public final View delLine;

    /**
     * rootView and cardView are assigned from the same parameter, so getRoot and cardView always
     * return one object.
     */
    public VideoEcBinding(HwCardView rootView, HwImageView ivCover, HwImageView ivPlay, LinearLayout titleContainer, HwTextView tvTitle, LinearLayout iconAndBrand, HwImageView ivSourceIcon, HwTextView tvSource, TagsView ivLabel, HwTextView tvPrice, HwTextView tvDelPrice, View delLine) {
        this.rootView = rootView;
        this.cardView = rootView;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.titleContainer = titleContainer;
        this.tvTitle = tvTitle;
        this.iconAndBrand = iconAndBrand;
        this.ivSourceIcon = ivSourceIcon;
        this.tvSource = tvSource;
        this.ivLabel = ivLabel;
        this.tvPrice = tvPrice;
        this.tvDelPrice = tvDelPrice;
        this.delLine = delLine;
    }

    public static VideoEcBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToParent false gives the view the parent's
        // layout params without adding it. The addView below attaches it only on request, and a
        // null parent with attachToParent true fails there.
        View view = inflater.inflate(R.layout.item_home_feed_video_ec, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VideoEcBinding bind(View rootView) {
        // id is updated before each lookup, so a break out of the labeled block leaves id on the
        // view that was not found. That id is what the exception after the block reports.
        int id;
        missingId:
        {
            id = R.id.ivCover;
            HwImageView ivCover = ViewFinder.findChildViewById(id, rootView);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.ivPlay;
            HwImageView ivPlay = ViewFinder.findChildViewById(id, rootView);
            if (ivPlay == null) {
                break missingId;
            }
            id = R.id.titleContainer;
            LinearLayout titleContainer = ViewFinder.findChildViewById(id, rootView);
            if (titleContainer == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            HwTextView tvTitle = ViewFinder.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.iconAndBrand;
            LinearLayout iconAndBrand = ViewFinder.findChildViewById(id, rootView);
            if (iconAndBrand == null) {
                break missingId;
            }
            id = R.id.ivSourceIcon;
            HwImageView ivSourceIcon = ViewFinder.findChildViewById(id, rootView);
            if (ivSourceIcon == null) {
                break missingId;
            }
            id = R.id.tvSource;
            HwTextView tvSource = ViewFinder.findChildViewById(id, rootView);
            if (tvSource == null) {
                break missingId;
            }
            // The four goods-only lookups come after the seven shared ones. A layout missing both
            // tvTitle and tvPrice therefore reports tvTitle, the earlier of the two.
            id = R.id.ivLabel;
            TagsView ivLabel = ViewFinder.findChildViewById(id, rootView);
            if (ivLabel == null) {
                break missingId;
            }
            id = R.id.tvPrice;
            HwTextView tvPrice = ViewFinder.findChildViewById(id, rootView);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tvDelPrice;
            HwTextView tvDelPrice = ViewFinder.findChildViewById(id, rootView);
            if (tvDelPrice == null) {
                break missingId;
            }
            id = R.id.delLine;
            // delLine is typed as a plain View, so a view of any class with this id passes the
            // lookup. The typed fields above also require their declared view class.
            View delLine = ViewFinder.findChildViewById(id, rootView);
            if (delLine == null) {
                break missingId;
            }
            // Reached only when all eleven lookups found a view. The cast throws
            // ClassCastException if the layout's root is not an HwCardView.
            return new VideoEcBinding((HwCardView) rootView, ivCover, ivPlay, titleContainer, tvTitle, iconAndBrand, ivSourceIcon, tvSource, ivLabel, tvPrice, tvDelPrice, delLine);
        }
        // getResourceName gives the full package:type/entry name of the missing id, for example
        // one ending in id/delLine when the struck-price line is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
