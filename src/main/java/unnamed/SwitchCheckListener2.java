package unnamed;

import android.widget.CompoundButton;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener type shared by three switches: type picks the branch, and value is the object that
 * branch casts to, so the two must be paired correctly.
 */
public final class SwitchCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object value;

    public SwitchCheckListener2(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    // type 1 handles an expansion item switch (type 0, the chip's forwarder, and the AI personalisation
    // switch's branch are in SwitchCheckListener2LibraryCopies)
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.type;
        // Reports use "0" for off; each reporting branch switches it to "1" only when the switch
        // is turned on.
        String str = "0";
        Object obj = this.value;
        switch (i) {
            case 1:
                ExpansionItem item = (ExpansionItem) obj;
                Intrinsics.checkNotNullParameter(item, "$item");
                Integer num = item.typeCode;
                // switchType 1 sets the H41 privacy switch, 2 reports the change and stores the
                // personal ad setting, and null or any other value does nothing.
                if (num == null || num.intValue() != 1) {
                    if (num != null && num.intValue() == 2) {
                        Tracker2 tracker2 = Tracking.tracker;
                        LinkedHashMap t = new LinkedHashMap();
                        t.put("tp_id", "H41");
                        t.put("function_name", "5");
                        if (z) {
                            str = "1";
                        }
                        t.put("switch_status", str);
                        tracker2.report("881301137", t);
                        SettingStore settingStore = SettingStore.INSTANCE;
                        settingStore.setPersonalAdEnabled(z);
                        return;
                    }
                    return;
                }
                PrivacyControlManager.setTpSwitch("H41", z);
                return;
            default:
                // Kind 0 (the material Chip's forwarder to its internal listener) and the AI
                // personalisation switch's branch (YOYOAiSearchSettingActivity sets its own lambda)
                // are created by no file; their bodies are in SwitchCheckListener2LibraryCopies.
                return;
        }
    }
}
