/*
 * FloatProperty that animates one of two view values chosen by type. Type 0, named
 * "visual_progress", reads and writes a VerticalProgressBar's animatedProgress. Type 1, named
 * "thumbPos", goes through HwSwitch's static accessors. The no-arg constructor picks type 0, and
 * the int constructor picks type 1 whatever its argument.
 */
package unnamed;

import android.util.FloatProperty;

import com.hihonor.search.widget.VerticalProgressBar;
import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwswitch.widget.HwSwitch;
import kotlin.jvm.internal.Intrinsics;

public final class FloatPropertyAdapter2 extends FloatProperty {
    public final int type;

    public FloatPropertyAdapter2(int i) {
        super("thumbPos");
        this.type = 1;
    }

    @Override
    public final Object get(Object obj) {
        switch (this.type) {
            case 0:
                VerticalProgressBar verticalProgressBar = (VerticalProgressBar) obj;
                Intrinsics.checkNotNullParameter(verticalProgressBar, "object");
                // Returns the stored float rather than the bar's integer progress, so fractional
                // animation values are read back unchanged.
                return Float.valueOf(verticalProgressBar.animatedProgress);
            default:
                HwSwitch hwSwitch = (HwSwitch) obj;
                // A null switch yields null instead of throwing, and setValue below only logs a
                // warning.
                if (hwSwitch == null) {
                    return null;
                }
                return Float.valueOf(HwSwitch.a(hwSwitch));
        }
    }

    @Override
    public final void setValue(Object obj, float f) {
        switch (this.type) {
            case 0:
                VerticalProgressBar verticalProgressBar = (VerticalProgressBar) obj;
                Intrinsics.checkNotNullParameter(verticalProgressBar, "object");
                // setProgress gets the value truncated toward zero, e.g. 42.7 becomes 42, while
                // animatedProgress keeps 42.7.
                verticalProgressBar.setProgress((int) f);
                verticalProgressBar.animatedProgress = f;
                return;
            default:
                HwSwitch hwSwitch = (HwSwitch) obj;
                if (hwSwitch == null) {
                    HnLogger.warning("HwSwitch", "setValue: HwSwitch object is null!");
                    return;
                } else {
                    HwSwitch.a(hwSwitch, f);
                    return;
                }
        }
    }

    public FloatPropertyAdapter2() {
        super("visual_progress");
        this.type = 0;
    }
}
