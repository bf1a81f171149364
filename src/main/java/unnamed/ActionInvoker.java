/*
 * Wraps one of four no-argument actions in a single Function0, chosen by mode: mode 0 returns a
 * Boolean test of a switch state change, modes 1 and 2 send an exposure report, and any other mode
 * may clear a shared Boolean flag. The value and extra fields are cast to different types in each
 * branch, so the mode must match what was stored, or invoke fails with a ClassCastException.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData;
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData;
import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean;

import java.io.Serializable;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionInvoker implements Function0 {
    public final int mode;
    public final int switchId;
    public final Object value;
    public final Serializable extra;

    /**
     * Always sets mode 0, so value and extra hold the current and target Integer states for the
     * switch test.
     */
    public ActionInvoker(int i, Integer num, Integer num2) {
        this.mode = 0;
        this.switchId = i;
        this.value = num;
        this.extra = num2;
    }

    /**
     * The caller must pair mode with matching types: a shop item and a String for 1, a game center
     * item and a String for 2, and a list and a BooleanHolder for any other value.
     */
    public ActionInvoker(Object value, int switchId, Serializable extra, int mode) {
        this.mode = mode;
        this.value = value;
        this.switchId = switchId;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int switchId = this.switchId;
        Serializable extra = this.extra;
        Object value = this.value;
        switch (this.mode) {
            case 0: {
                Integer current = (Integer) value;
                Integer target = (Integer) extra;
                // True only for switch 2 going from state 2 to 1, or from 3 to 1 or 7. For
                // example, switchId 2 with current 3 and target 7 gives true, current 2 with
                // target 7 gives false, and a null state gives false.
                return switchId == 2 && (current != null && current.intValue() == 2 && target != null
                        && target.intValue() == 1 || current != null && current.intValue() == 3 && (target
                        != null && target.intValue() == 1 || target != null && target.intValue() == 7));
            }
            case 1: {
                ExpAppShopItemData data = (ExpAppShopItemData) value;
                String s = (String) extra;
                // Only items whose app info marks them as a game are reported; others return Unit
                // with no report.
                if (data.getAppInfo().isGame()) {
                    ExposureReporter.report(data, String.valueOf(switchId), "40001", s);
                }
                return unit;
            }
            case 2: {
                ExpGameCenterItemData data = (ExpGameCenterItemData) value;
                String s = (String) extra;
                ExposureReporter.report(data, String.valueOf(switchId), "40001", s);
                return unit;
            }
            default: {
                List list = (List) value;
                BooleanHolder switchAll = (BooleanHolder) extra;
                Intrinsics.checkNotNullParameter(list, "$it");
                Intrinsics.checkNotNullParameter(switchAll, "$switchAll");
                // Here switchId is an index into the list, so it must be in bounds. The flag is
                // cleared only when the entry at that index has the fixed cp name and the checker
                // reports it available in the app context.
                if (Intrinsics.areEqual(((SettingCpBean) list.get(switchId)).cpName, "TIKTOK")) {
                    CpAppChecker checker = CpAppChecker.INSTANCE;
                    ComponentRegistry.getInstance().getClass();
                    if (checker.isAvailable(AppContextHolder2.get())) {
                        switchAll.value = false;
                    }
                }
                return unit;
            }
        }
    }
}
