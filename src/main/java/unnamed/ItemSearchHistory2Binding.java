/*
 * View binding for the item_search_history2 layout. bind looks up each required child by id and
 * keeps typed references, and inflate creates the layout and then binds it. ecTitle, editBtn and
 * v_divider are only checked for presence and are not stored. The view passed to bind must itself
 * be an ExposureConstraintLayout, or the cast fails.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemSearchHistory2Binding implements ViewBinding {
    public final HwImageView btnClear;

    public final HwTextView clearAllBtn;

    public final ExposureConstraintLayout root;

    public final HwTextView editDoneBtn;

    public final HwTextView itemName;

    public final InvalidClickHwRecycleView rvHistory;

    /** The second recommendation's change button (btnClear): VisibleRectTask 5 hides it when every item already shows; ReferenceCallback 15 grows its height. */
    public final View historyView;

    /**
     * historyView is the same object as btnClear, so both fields reach a single view.
     */
    public ItemSearchHistory2Binding(ExposureConstraintLayout exposureConstraintLayout, HwImageView hwImageView, HwTextView hwTextView, HwTextView hwTextView2, HwTextView hwTextView3, InvalidClickHwRecycleView invalidClickHwRecycleView) {
        this.root = exposureConstraintLayout;
        this.btnClear = hwImageView;
        this.clearAllBtn = hwTextView;
        this.editDoneBtn = hwTextView2;
        this.itemName = hwTextView3;
        this.rvHistory = invalidClickHwRecycleView;
        this.historyView = hwImageView;
    }

    /**
     * Lookups run in a fixed order and stop at the first missing view, and i holds the id last
     * tried so the exception can name that view.
     */
    public static ItemSearchHistory2Binding bind(View view) {
        int i = R.id.btnClear;
        HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.btnClear, view);
        if (hwImageView != null) {
            i = R.id.clearAllBtn;
            HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.clearAllBtn, view);
            if (hwTextView != null) {
                i = R.id.ecTitle;
                ExposureConstraintLayout exposureConstraintLayout = (ExposureConstraintLayout) ViewFinder.findChildViewById(R.id.ecTitle, view);
                if (exposureConstraintLayout != null) {
                    i = R.id.editBtn;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.editBtn, view);
                    if (linearLayout != null) {
                        i = R.id.editDoneBtn;
                        HwTextView hwTextView2 = (HwTextView) ViewFinder.findChildViewById(R.id.editDoneBtn, view);
                        if (hwTextView2 != null) {
                            i = R.id.itemName;
                            HwTextView hwTextView3 = (HwTextView) ViewFinder.findChildViewById(R.id.itemName, view);
                            if (hwTextView3 != null) {
                                i = R.id.rvHistory;
                                InvalidClickHwRecycleView invalidClickHwRecycleView = (InvalidClickHwRecycleView) ViewFinder.findChildViewById(R.id.rvHistory, view);
                                if (invalidClickHwRecycleView != null) {
                                    // v_divider is the last check; i is set to its id only when
                                    // the check fails, because success returns first.
                                    if (ViewFinder.findChildViewById(R.id.v_divider, view) != null) {
                                        return new ItemSearchHistory2Binding((ExposureConstraintLayout) view, hwImageView, hwTextView, hwTextView2, hwTextView3, invalidClickHwRecycleView);
                                    }
                                    i = R.id.v_divider;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if itemName is missing, i is R.id.itemName and the message ends with that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemSearchHistory2Binding inflate(LayoutInflater layoutInflater) {
        // No parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and then adds the view itself when z is true, so viewGroup
     * must be non-null whenever z is true. Either way bind runs on the new view and throws if a
     * required child is absent.
     */
    public static ItemSearchHistory2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_search_history2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
