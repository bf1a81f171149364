/*
 * Battery state that Gson maps from the JSON keys "is_charging" and "battery_level", with
 * value-based equality so two readings can be compared.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class BatterySignals {
    @SerializedName("is_charging")
    public boolean charging;
    @SerializedName("battery_level")
    public double batteryLevel;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatterySignals)) {
            return false;
        }
        BatterySignals batterySignals = (BatterySignals) obj;
        if (this.charging != batterySignals.charging) {
            return false;
        }
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with hashCode.
        return Double.compare(this.batteryLevel, batterySignals.batteryLevel) == 0;
    }

    public final int hashCode() {
        // Charging adds 31 to the hash of the level and not charging adds 0, so both fields that
        // equals checks take part.
        return Double.hashCode(this.batteryLevel) + ((this.charging ? 1 : 0) * 31);
    }

    public final String toString() {
        return "BatterySignals(isCharging=" + this.charging + ", batteryLevel=" + this.batteryLevel + ")";
    }
}
