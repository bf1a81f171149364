/*
 * A RecyclerView adapter that shows each item as a row with a title, a subtitle and a switch,
 * using view binding. On bind it fills the row from the item at that position and attaches a
 * checked-change listener tied to the item and this adapter. A static helper sends a tracking
 * event with a function name and a switch status under a fixed event id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchAdapter extends BaseAdapter2 {

    public final Context context;

    public SwitchAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Builds a map, with insertion order kept, of a fixed page id, the given function name and the
     * given status, then reports it under event id "881301137".
     */
    public static void reportSwitchStatus(String str, String str2) {
        Tracker2 tracker = Tracking.tracker;
        LinkedHashMap map = new LinkedHashMap();
        map.put("tp_id", "H14");
        map.put("function_name", str);
        map.put("switch_status", str2);
        tracker.report("881301137", map);
    }

    @Override
    public final int getGroupId(int i2) {
        // Every position returns group 1, so all rows are treated as one group by the base
        // adapter.
        return 1;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i2);
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, i2);
        ExtendItemSwitchBinding binding = (ExtendItemSwitchBinding) holder.binding;
        // A position with no item leaves the row with whatever it showed before.
        final ExpansionItem expansionItem = (ExpansionItem) ListUtils.getOrNull(i2, items);
        if (expansionItem != null) {
            binding.title.setText(expansionItem.title);
            binding.subtitle.setText(expansionItem.summary);
            Boolean checked = expansionItem.checked;
            HwSwitch hwSwitch = binding.switchWidget;
            // The old listener is removed first so that setting the state from data does not fire
            // a recycled row's listener and report a change the user never made.
            hwSwitch.setOnCheckedChangeListener(null);
            // A null checked value keeps the switch in its current state, which on a recycled row
            // is the previous item's state.
            if (checked != null) {
                hwSwitch.setChecked(checked.booleanValue());
            }
            hwSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(0, expansionItem, this));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The row is inflated unattached because RecyclerView attaches each holder's view itself.
        ExtendItemSwitchBinding binding = ExtendItemSwitchBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new BindingViewHolder(binding);
    }
}
