/*
 * Shows ExpansionItem entries as rows with a title, a description and a switch, and reports switch
 * changes to the tracker. onCreateViewHolder inflates the switch item binding. onBindViewHolder
 * fills the row from the item at its position and attaches a ToggleChangeListener for that
 * position and item. reportSwitchStatus sends one tracking event.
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

public final class SwitchItemAdapter extends BaseAdapter2 {
    public final Context context;

    public SwitchItemAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Sends event 881301137 with tp_id H56, the function name and the switch status exactly as
     * given; it reads no adapter state.
     */
    public static void reportSwitchStatus(String str, String str2) {
        Tracker2 tracker = Tracking.tracker;
        LinkedHashMap map = new LinkedHashMap();
        map.put("tp_id", "H56");
        map.put("function_name", str);
        map.put("switch_status", str2);
        tracker.report("881301137", map);
    }

    @Override
    public final int getGroupId(int i) {
        // Every row reports group id -1.
        return -1;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        NBSActionInstrumentation.setRowTagForList(holder, i);
        BindingViewHolder3 viewHolder = (BindingViewHolder3) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        super.onBindViewHolder(viewHolder, i);
        ExtendSwitchItemBinding binding = (ExtendSwitchItemBinding) viewHolder.binding;
        // getOrNull returns null for a position outside the list, and such a row is not filled
        // here.
        ExpansionItem expansionItem = (ExpansionItem) ListUtils.getOrNull(i, items);
        if (expansionItem != null) {
            binding.title.setText(expansionItem.title);
            binding.description.setText(expansionItem.summary);
            Boolean bool = expansionItem.checked;
            HwSwitch hwSwitch = binding.switchWidget;
            // The old listener is removed before setChecked, so restoring the switch state on a
            // recycled row does not fire a change for the item the row showed before.
            hwSwitch.setOnCheckedChangeListener(null);
            // A null checked value leaves the switch as it was, which may be the state from the
            // previous item bound to this holder.
            if (bool != null) {
                hwSwitch.setChecked(bool);
            }
            hwSwitch.setOnCheckedChangeListener(new ToggleChangeListener(this, i, expansionItem));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        ExtendSwitchItemBinding switchItemBinding = ExtendSwitchItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(switchItemBinding, "inflate(...)");
        return new BindingViewHolder3(switchItemBinding);
    }
}
