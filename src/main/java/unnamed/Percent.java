/*
 * Configuration value holding a percentage in [0, 100] that writes itself into a Bundle together
 * with a type tag.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.os.Bundle;

import java.util.Arrays;

public final class Percent extends ConfigConstants {

    public final float percent;

    public Percent() {
        // -1 lies outside the range the other constructor accepts, so it can only come from this
        // constructor.
        this.percent = -1.0f;
    }

    public Percent(float percent) {
        boolean z = false;
        if (percent >= 0.0f && percent <= 100.0f) {
            z = true;
        }
        // NaN fails both comparisons and is rejected; checkArgument throws
        // IllegalArgumentException with this message.
        Preconditions.checkArgument(z, "percent must be in the range of [0, 100]");
        this.percent = percent;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Percent)) {
            return false;
        }
        return this.percent == ((Percent) obj).percent;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // ConfigConstants.KEY holds the type tag 1; the value goes under percentKey, which
        // Integer.toString(1, 36) makes the string "1".
        bundle.putInt(ConfigConstants.KEY, 1);
        bundle.putFloat(percentKey, this.percent);
        return bundle;
    }

    public static final String percentKey = Integer.toString(1, 36);
    public static final CodeConstant CREATOR3 = new CodeConstant(8);
}
