package unnamed;

import android.widget.CompoundButton;

import com.hihonor.search.utils.LogUtils;

/**
 * A switch row of the expansion page (SwitchAdapter, kind 0): the row's item keeps the new state,
 * and the cross AI search (type 7, function "9") and personalised (type 8, function "3") switches
 * report it, as SwitchItemAdapter's rows do through ToggleChangeListener.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ExpansionItem item;
    public final SwitchAdapter adapter;

    public SwitchCheckedListener(int kind, ExpansionItem item, SwitchAdapter adapter) {
        this.kind = kind;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        item.checked = isChecked;
        int type = item.typeCode;
        if (type == 7) {
            LogUtils.INSTANCE.i("ExpansionActivity", "cross switch status:" + isChecked);
            SwitchAdapter.reportSwitchStatus("9", isChecked ? "1" : "0");
        } else if (type == 8) {
            LogUtils.INSTANCE.i("ExpansionActivity", "PERSONALIZED switch status:" + isChecked);
            SwitchAdapter.reportSwitchStatus("3", isChecked ? "1" : "0");
        }
    }
}
