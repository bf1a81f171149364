package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Binding of the third history style (used by HistoryStyle3ViewHolder and ReferenceCallback):
 * the same title row and list as item_search_history2 (btnClear, clearAllBtn, editDoneBtn, itemName,
 * rvHistory); historyView is the view whose height ReferenceCallback grows, the history list.
 */
public final class ItemSearchHistory3Binding implements ViewBinding {
    public final View root;

    public final HwImageView btnClear;

    public final HwTextView clearAllBtn;

    public final HwTextView editDoneBtn;

    public final HwTextView itemName;

    public final InvalidClickHwRecycleView rvHistory;

    public final View historyView;

    public ItemSearchHistory3Binding(View root, HwImageView btnClear, HwTextView clearAllBtn, HwTextView editDoneBtn, HwTextView itemName, InvalidClickHwRecycleView rvHistory) {
        this.root = root;
        this.btnClear = btnClear;
        this.clearAllBtn = clearAllBtn;
        this.editDoneBtn = editDoneBtn;
        this.itemName = itemName;
        this.rvHistory = rvHistory;
        this.historyView = rvHistory;
    }

    /** Looks the children up in order and names the first missing one, as the other history bindings do. */
    public static ItemSearchHistory3Binding bind(View view) {
        int[] ids = {R.id.btnClear, R.id.clearAllBtn, R.id.editDoneBtn, R.id.itemName, R.id.rvHistory};
        View[] found = new View[ids.length];
        for (int k = 0; k < ids.length; k++) {
            found[k] = ViewFinder.findChildViewById(ids[k], view);
            if (found[k] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[k])));
            }
        }
        return new ItemSearchHistory3Binding(view, (HwImageView) found[0], (HwTextView) found[1], (HwTextView) found[2], (HwTextView) found[3], (InvalidClickHwRecycleView) found[4]);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
