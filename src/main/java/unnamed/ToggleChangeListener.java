/*
 * Switch listener that records a toggle's new checked state on the adapter item at its position.
 * For two item type codes it also logs the change and reports it with a switch id and "1" or "0".
 */
package unnamed;

import android.widget.CompoundButton;

import com.hihonor.search.utils.LogUtils;

public final class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final int position;

    public ToggleChangeListener(SwitchItemAdapter target, int position, ExpansionItem extra) {
        this.kind = 0;
        this.target = target;
        this.position = position;
        this.extra = extra;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The only constructor fixes kind at 0, so case 0 handles every call on objects it builds.
        switch (this.kind) {
            case 0: {
                SwitchItemAdapter adapter = (SwitchItemAdapter) this.target;
                ExpansionItem item = (ExpansionItem) this.extra;
                ((ExpansionItem) adapter.items.get(this.position)).checked = isChecked;
                Integer type = item.typeCode;
                // Type 7 reports switch id "9" and type 8 reports "3". A null code or any other
                // code only updates the stored state.
                if (type == null || type.intValue() != 7) {
                    if (type != null && type.intValue() == 8) {
                        LogUtils.INSTANCE.i("YOYOExpansionDescriptionAdapter",
                                StringFormat.concat("PERSONALIZED switch status:", isChecked));
                        SwitchItemAdapter.reportSwitchStatus("3", isChecked ? "1" : "0");
                    }
                } else {
                    LogUtils.INSTANCE.i("YOYOExpansionDescriptionAdapter", StringFormat.concat("cross switch status:", isChecked));
                    SwitchItemAdapter.reportSwitchStatus("9", isChecked ? "1" : "0");
                }
                return;
            }
            default:
                // Kind 1 (negative-word check boxes) is in ToggleChangeListenerLibraryCopies.
                throw new UnsupportedOperationException("ToggleChangeListener kind " + kind + " is not in the build");
        }
    }
}
