/*
 * Gives typed access to views of the item_hot_search_child_text layout. inflate creates the view
 * tree, and bind finds each required child by id and throws with the resource name of the first
 * one that is missing. The nested hot-number layout is bound through HotNumBinding.bind and kept
 * as its own binding. rl_num and v_space are only checked for presence and are not stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class HotSearchChildTextBinding implements ViewBinding {

    public final HwImageView ivIcon;

    /**
     * Binding for the included hot-number layout, built from the child found under layout_hot_num.
     */
    public final HotNumBinding layoutHotNum;

    /**
     * The root is the inflated view itself, cast inside bind rather than looked up by id.
     */
    public final ExposureConstraintLayout rootView;

    public final HwTextView tvContent;

    public final HwImageView tvIcon;

    public final HwTextView tvNum;

    /**
     * Stored as a plain View, so any view type under v_divider is accepted.
     */
    public final View vDivider;

    public HotSearchChildTextBinding(ExposureConstraintLayout exposureConstraintLayout, HwImageView hwImageView, HotNumBinding hotNumBinding, HwTextView hwTextView, HwImageView hwImageView2, HwTextView hwTextView2, View view) {
        this.rootView = exposureConstraintLayout;
        this.ivIcon = hwImageView;
        this.layoutHotNum = hotNumBinding;
        this.tvContent = hwTextView;
        this.tvIcon = hwImageView2;
        this.tvNum = hwTextView2;
        this.vDivider = view;
    }

    public static HotSearchChildTextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated detached and added to viewGroup only when z is true, so z set to true
     * requires a non-null viewGroup.
     */
    public static HotSearchChildTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.item_hot_search_child_text, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static HotSearchChildTextBinding bind(View view) {
        // i always holds the id of the lookup in progress, so the exception can name the child
        // that failed.
        int i = R.id.iv_icon;
        HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.iv_icon, view);
        if (hwImageView != null) {
            i = R.id.layout_hot_num;
            View hotNumView = ViewFinder.findChildViewById(R.id.layout_hot_num, view);
            if (hotNumView != null) {
                // The nested binding is created before the later presence checks; if one of those
                // checks fails, the nested binding is discarded.
                HotNumBinding hotNumBinding = HotNumBinding.bind(hotNumView);
                i = R.id.rl_num;
                if ((FrameLayout) ViewFinder.findChildViewById(R.id.rl_num, view) != null) {
                    // The cast runs once rl_num is found; a root that is not an
                    // ExposureConstraintLayout throws ClassCastException instead of the
                    // missing-view error.
                    ExposureConstraintLayout exposureConstraintLayout = (ExposureConstraintLayout) view;
                    i = R.id.tv_hot_search_content;
                    HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.tv_hot_search_content, view);
                    if (hwTextView != null) {
                        i = R.id.tv_icon;
                        HwImageView hwImageView2 = (HwImageView) ViewFinder.findChildViewById(R.id.tv_icon, view);
                        if (hwImageView2 != null) {
                            i = R.id.tv_num;
                            HwTextView hwTextView2 = (HwTextView) ViewFinder.findChildViewById(R.id.tv_num, view);
                            if (hwTextView2 != null) {
                                i = R.id.v_divider;
                                View dividerView = ViewFinder.findChildViewById(R.id.v_divider, view);
                                if (dividerView != null) {
                                    i = R.id.v_space;
                                    if ((Space) ViewFinder.findChildViewById(R.id.v_space, view) != null) {
                                        return new HotSearchChildTextBinding(exposureConstraintLayout, hwImageView, hotNumBinding, hwTextView, hwImageView2, hwTextView2, dividerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_num is absent, i holds R.id.tv_num and the message ends with that
        // id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
