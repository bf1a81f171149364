/*
 * Immutable pair of optional ad-unit quality values, a prior click count and a load duration,
 * which Gson maps to the JSON keys "pcc" and "dload". Equality and hashing cover both fields and
 * treat null as a value, so two instances with both fields null are equal.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AdUnitQualitySignals {
    @SerializedName("pcc")
    public final Integer priorClickCount;
    @SerializedName("dload")
    public final Long loadDuration;

    public AdUnitQualitySignals(Integer num, Long l) {
        this.priorClickCount = num;
        this.loadDuration = l;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdUnitQualitySignals)) {
            return false;
        }
        AdUnitQualitySignals adUnitQualitySignals = (AdUnitQualitySignals) obj;
        if (Intrinsics.areEqual(this.priorClickCount, adUnitQualitySignals.priorClickCount) && Intrinsics.areEqual(this.loadDuration, adUnitQualitySignals.loadDuration)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.priorClickCount;
        int iHashCode = 0;
        // The hash is 31 times the click count's hash plus the duration's hash, with each null
        // counting as 0; for priorClickCount 2 and a null loadDuration that gives 62.
        int iHashCode2 = (num == null ? 0 : num.hashCode()) * 31;
        Long l = this.loadDuration;
        if (l != null) {
            iHashCode = l.hashCode();
        }
        return iHashCode2 + iHashCode;
    }

    @Override
    public final String toString() {
        return "AdUnitQualitySignals(priorClickCount=" + this.priorClickCount + ", loadDuration=" + this.loadDuration + ")";
    }
}
