/*
 * Base for card list adapters that keeps its own copy of the items and applies changes through
 * DiffUtil rather than a full refresh.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.hihonor.uikit.hwrecyclerview.card.adapter.HnAbsCardAdapter;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAdapter2 extends HnAbsCardAdapter {
    public final ArrayList items = new ArrayList();

    public final void updateData(List newData) {
        Intrinsics.checkNotNullParameter(newData, "newData");
        // The diff must be computed against the old contents before items is cleared and refilled.
        // Dispatching afterwards sends precise insert, remove and change notifications for the new
        // list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(this.items, newData, 2));
        ArrayList arrayList = this.items;
        arrayList.clear();
        arrayList.addAll(newData);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public boolean isNeedSetInterfaceColor() {
        return false;
    }
}
