/*
 * Rating holding a percentage from 0 to 100, or -1 when built without one. It is written to a
 * Bundle as a type marker plus the value, under a key that is the base-36 string of 1.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;

public final class PercentageRating extends BaseRating {
    public static final BundleCreator CREATOR;
    public static final String FIELD_PERCENT;
    public final float percent;

    static {
        int sdkInt = Build2.SDK_INT;
        // bundle key of the percent value
        FIELD_PERCENT = Integer.toString(1, 36);
        CREATOR = new BundleCreator(18);
    }

    /**
     * -1 lies outside the range the other constructor accepts, so it cannot collide with a real
     * percentage.
     */
    public PercentageRating() {
        this.percent = -1.0f;
    }

    public PercentageRating(float percent) {
        // Values below 0 or above 100 throw IllegalArgumentException from Guava's checkArgument.
        com.google.common.base.Preconditions.checkArgument(percent >= 0.0f && percent <= 100.0f, "percent must be in the range of [0, 100]");
        this.percent = percent;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares with ==, so two unset ratings at -1 are equal.
        if ((obj instanceof PercentageRating) && this.percent == ((PercentageRating) obj).percent) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A one-element array hashes to 31 plus the Float hash of percent.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Type 1 is written under the shared base key, next to the percent.
        bundle.putInt(BaseRating.FIELD_TYPE, 1);
        bundle.putFloat(FIELD_PERCENT, this.percent);
        return bundle;
    }
}
