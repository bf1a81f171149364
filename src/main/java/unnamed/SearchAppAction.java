/*
 * Zero-argument function bound to the application, where kind picks one of three Boolean checks
 * combining the component flag from getComponent().invoke() with the host's child-user mode. Kind
 * 0 is true when the flag is false and child mode is off, and kind 1 is true when the flag is true
 * and child mode is off. Any other kind also requires AreaControl.isDr1().
 */
package unnamed;

import com.hihonor.search.HnSearchApplication;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SearchAppAction implements Function0 {
    public final int kind;
    public final HnSearchApplication application;

    public SearchAppAction(HnSearchApplication hnSearchApplication, int kind) {
        this.kind = kind;
        application = hnSearchApplication;
    }

    @Override
    public final Object invoke() {
        int currentKind = kind;
        boolean result = false;
        HnSearchApplication hnSearchApplication = application;
        switch (currentKind) {
            case 0:
                int defaultValue = HnSearchApplication.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(hnSearchApplication, "this$0");
                // Short-circuit order: isChildUserMode is called only when the flag test passes.
                if (!hnSearchApplication.getComponent().invoke().booleanValue() && !HostHolder.instance.isChildUserMode()) {
                    result = true;
                }
                return Boolean.valueOf(result);
            case 1:
                int defaultValue1 = HnSearchApplication.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(hnSearchApplication, "this$0");
                if (hnSearchApplication.getComponent().invoke().booleanValue() && !HostHolder.instance.isChildUserMode()) {
                    result = true;
                }
                return Boolean.valueOf(result);
            default:
                int defaultValue2 = HnSearchApplication.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(hnSearchApplication, "this$0");
                // For example, flag true and child mode off but isDr1 false yields false.
                if (hnSearchApplication.getComponent().invoke().booleanValue() && !HostHolder.instance.isChildUserMode() && AreaControl.isDr1()) {
                    result = true;
                }
                return Boolean.valueOf(result);
        }
    }
}
