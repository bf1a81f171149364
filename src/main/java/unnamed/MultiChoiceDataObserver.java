package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.widget.MultiChoiceHelper;

/**
 * Registered on an adapter with stable ids while multiple choice is on: after each data change the helper
 * rebuilds its checked positions from the checked ids.
 */
public final class MultiChoiceDataObserver extends RecyclerView.AdapterDataObserver {
    public final MultiChoiceHelper helper;

    public MultiChoiceDataObserver(MultiChoiceHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onChanged() {
        MultiChoiceHelper.relocateCheckedItems(helper);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        MultiChoiceHelper.relocateCheckedItems(helper);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        MultiChoiceHelper.relocateCheckedItems(helper);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        MultiChoiceHelper.relocateCheckedItems(helper);
    }
}
