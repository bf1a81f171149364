/*
 * Turns an inflated hot search row into typed view references. inflate creates the row and passes
 * it to bind, which resolves six children by id and wraps the hot-number child in its own nested
 * binding. Lookups run in a fixed order, and the object keeps no state beyond the views it was
 * given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the hot search row of item_hot_search_child_v2 (HotSearchChildViewHolder,
 * HotSearchChildViewHolder2, HotSearchAdapter4), with the nested hot-number binding whose text
 * width the adapters set. The root is the exposure container the rows report.
 */
public final class HotSearchChildBinding implements ViewBinding {

    public final ExposureConstraintLayout itemContainer;

    public final HwImageView ivIcon;

    /**
     * Nested binding for the layout_hot_num child; its rankText and root are that same child view.
     */
    public final HotNumBinding numLayout;

    public final HwTextView tvHotSearchContent;

    public final HwImageView tvIcon;

    public final HwTextView tvNum;

    /**
     * Typed as a plain View, so the v_divider child may be of any view class.
     */
    public final View divider;

    /**
     * Arguments are assigned by position, so two swapped views of the same type, such as the
     * HwImageView pair, compile but bind the wrong children.
     */
    public HotSearchChildBinding(ExposureConstraintLayout itemContainer, HwImageView ivIcon, HotNumBinding numLayout, HwTextView tvHotSearchContent, HwImageView tvIcon, HwTextView tvNum, View divider) {
        this.itemContainer = itemContainer;
        this.ivIcon = ivIcon;
        this.numLayout = numLayout;
        this.tvHotSearchContent = tvHotSearchContent;
        this.tvIcon = tvIcon;
        this.tvNum = tvNum;
        this.divider = divider;
    }

    public static HotSearchChildBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated unattached so bind receives the row root itself; attaching
        // afterwards needs a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.item_hot_search_child_v2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /** Checks each child in order; the message names the first missing one. */
    public static HotSearchChildBinding bind(View view) {
        // i is set before every lookup, so when one returns null it still holds the id of the
        // child being checked.
        int i = R.id.iv_icon;
        HwImageView ivIcon = (HwImageView) ViewFinder.findChildViewById(R.id.iv_icon, view);
        if (ivIcon != null) {
            i = R.id.layout_hot_num;
            View hotNumView = ViewFinder.findChildViewById(R.id.layout_hot_num, view);
            if (hotNumView != null) {
                // HotNumBinding.bind casts this child to HwTextView, so a layout_hot_num of
                // another class throws ClassCastException here rather than the missing-view error.
                HotNumBinding numLayout = HotNumBinding.bind(hotNumView);
                // The root is cast only after the first two children are found; a root that is not
                // an ExposureConstraintLayout then throws ClassCastException.
                ExposureConstraintLayout itemContainer = (ExposureConstraintLayout) view;
                i = R.id.tv_hot_search_content;
                HwTextView content = (HwTextView) ViewFinder.findChildViewById(R.id.tv_hot_search_content, view);
                if (content != null) {
                    i = R.id.tv_icon;
                    HwImageView tvIcon = (HwImageView) ViewFinder.findChildViewById(R.id.tv_icon, view);
                    if (tvIcon != null) {
                        i = R.id.tv_num;
                        HwTextView tvNum = (HwTextView) ViewFinder.findChildViewById(R.id.tv_num, view);
                        if (tvNum != null) {
                            i = R.id.v_divider;
                            View divider = ViewFinder.findChildViewById(R.id.v_divider, view);
                            if (divider != null) {
                                return new HotSearchChildBinding(itemContainer, ivIcon, numLayout, content, tvIcon, tvNum, divider);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        // The root is the item container itself, the same view that bind received.
        return this.itemContainer;
    }
}
