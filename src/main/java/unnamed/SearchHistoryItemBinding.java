/*
 * View binding for a search-history item layout. inflate builds the layout, and bind looks up its
 * child views by ID and keeps the root plus six children as fields. bind checks each required ID
 * in a fixed order and throws NullPointerException naming the first one that is missing. Four
 * looked-up views, btnView, ecTitle, editBtn and v_divider, are only checked for presence and are
 * not kept.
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

public final class SearchHistoryItemBinding implements ViewBinding {
    public final HwImageView btnClear;
    public final HwImageView btnExpandFold;
    public final HwTextView clearAllBtn;
    public final HwTextView editDoneBtn;
    public final HwTextView itemName;
    /**
     * This is the view passed to bind, cast to ExposureConstraintLayout; it is not the ecTitle
     * child.
     */
    public final ExposureConstraintLayout rootView;
    public final InvalidClickHwRecycleView rvHistory;

    public static SearchHistoryItemBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    public static SearchHistoryItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToRoot false and adds the view manually when z is true, so
        // viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.item_search_history4, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        // Returns the same view that was passed to bind.
        return this.rootView;
    }

    public SearchHistoryItemBinding(ExposureConstraintLayout exposureConstraintLayout, HwImageView hwImageView, HwImageView hwImageView2, HwTextView hwTextView, HwTextView hwTextView2, HwTextView hwTextView3, InvalidClickHwRecycleView invalidClickHwRecycleView) {
        this.rootView = exposureConstraintLayout;
        this.btnClear = hwImageView;
        this.btnExpandFold = hwImageView2;
        this.clearAllBtn = hwTextView;
        this.editDoneBtn = hwTextView2;
        this.itemName = hwTextView3;
        this.rvHistory = invalidClickHwRecycleView;
    }

    /**
     * Before each lookup, i is set to the ID about to be checked, so on failure i holds exactly
     * the missing ID. For example, if btnClear and btnExpandFold exist but btnView does not, the
     * exception names btnView.
     */
    public static SearchHistoryItemBinding bind(View view) {
        int i = R.id.btnClear;
        HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.btnClear, view);
        if (hwImageView != null) {
            i = R.id.btnExpandFold;
            HwImageView hwImageView2 = (HwImageView) ViewFinder.findChildViewById(R.id.btnExpandFold, view);
            if (hwImageView2 != null) {
                i = R.id.btnView;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.btnView, view);
                if (linearLayout != null) {
                    i = R.id.clearAllBtn;
                    HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.clearAllBtn, view);
                    if (hwTextView != null) {
                        i = R.id.ecTitle;
                        ExposureConstraintLayout exposureConstraintLayout = (ExposureConstraintLayout) ViewFinder.findChildViewById(R.id.ecTitle, view);
                        if (exposureConstraintLayout != null) {
                            i = R.id.editBtn;
                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(R.id.editBtn, view);
                            if (linearLayout2 != null) {
                                i = R.id.editDoneBtn;
                                HwTextView hwTextView2 = (HwTextView) ViewFinder.findChildViewById(R.id.editDoneBtn, view);
                                if (hwTextView2 != null) {
                                    i = R.id.itemName;
                                    HwTextView hwTextView3 = (HwTextView) ViewFinder.findChildViewById(R.id.itemName, view);
                                    if (hwTextView3 != null) {
                                        i = R.id.rvHistory;
                                        InvalidClickHwRecycleView invalidClickHwRecycleView = (InvalidClickHwRecycleView) ViewFinder.findChildViewById(R.id.rvHistory, view);
                                        if (invalidClickHwRecycleView != null) {
                                            i = R.id.v_divider;
                                            View s = ViewFinder.findChildViewById(R.id.v_divider, view);
                                            if (s != null) {
                                                // The root is cast directly, so a layout whose root
                                                // is not an ExposureConstraintLayout throws
                                                // ClassCastException once all the children have been
                                                // found.
                                                return new SearchHistoryItemBinding((ExposureConstraintLayout) view, hwImageView, hwImageView2, hwTextView, hwTextView2, hwTextView3, invalidClickHwRecycleView);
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
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
