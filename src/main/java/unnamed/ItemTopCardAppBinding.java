/*
 * Binds the inflated item_top_card_app layout to typed fields for its root, more icon, expand
 * layout, app list and title. The inflate overloads inflate the layout and then hand it to bind,
 * which looks up each required child by id and builds the binding only if all of them are found.
 * If any child is missing, bind throws a NullPointerException naming the first missing id.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.search.widget.exposure.view.InvalidClickRecycleView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemTopCardAppBinding implements ViewBinding {
    public final InvalidClickRecycleView appList;
    public final HwImageView moreIcon;
    /**
     * The layout root itself, returned by getRoot.
     */
    public final ExposureConstraintLayout root;
    public final RelativeLayout expandLayout;
    public final HwTextView titleView;

    public ItemTopCardAppBinding(ExposureConstraintLayout exposureConstraintLayout, HwImageView hwImageView, RelativeLayout relativeLayout, InvalidClickRecycleView invalidClickRecycleView, HwTextView hwTextView) {
        this.root = exposureConstraintLayout;
        this.moreIcon = hwImageView;
        this.expandLayout = relativeLayout;
        this.appList = invalidClickRecycleView;
        this.titleView = hwTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ItemTopCardAppBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(layoutInflater, null, false);
    }

    public static ItemTopCardAppBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToParent false and adds the view afterwards; when attach is true the
        // parent must be non-null, or addView throws.
        View inflate = layoutInflater.inflate(R.layout.item_top_card_app, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemTopCardAppBinding bind(View view) {
        // i always holds the id being checked, so the exception below names the first view that
        // was not found.
        int i = R.id.ivCardAppMore;
        HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.ivCardAppMore, view);
        if (hwImageView != null) {
            i = R.id.layout_title;
            // layout_title must exist for the binding to succeed, but no field keeps it.
            if (((ConstraintLayout) ViewFinder.findChildViewById(R.id.layout_title, view)) != null) {
                i = R.id.line;
                // The line view is required in the same way and is also not kept.
                if (ViewFinder.findChildViewById(R.id.line, view) != null) {
                    i = R.id.rl_expand;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.rl_expand, view);
                    if (relativeLayout != null) {
                        i = R.id.rvApp;
                        InvalidClickRecycleView invalidClickRecycleView = (InvalidClickRecycleView) ViewFinder.findChildViewById(R.id.rvApp, view);
                        if (invalidClickRecycleView != null) {
                            i = R.id.tvCardTitle;
                            HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.tvCardTitle, view);
                            if (hwTextView != null) {
                                // The root must be an ExposureConstraintLayout, or the cast throws
                                // ClassCastException.
                                return new ItemTopCardAppBinding((ExposureConstraintLayout) view, hwImageView, relativeLayout, invalidClickRecycleView, hwTextView);
                            }
                        }
                    }
                }
            }
        }
        // The message ends with the full resource name of the missing id, such as a name ending in
        // "id/rvApp".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
