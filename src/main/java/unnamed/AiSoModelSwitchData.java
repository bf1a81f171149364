/*
 * Holder for one mutable exposure flag, compared and hashed by that flag alone.
 */
package unnamed;

public final class AiSoModelSwitchData {
    public boolean exposureStatus = false;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof AiSoModelSwitchData) {
            if (this.exposureStatus == ((AiSoModelSwitchData) o).exposureStatus) {
                return true;
            }
        }
        return false;
    }

    /**
     * The hash follows exposureStatus, which can change, so flipping it after the object is used
     * as a hash set element or map key breaks later lookups.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.exposureStatus);
    }

    @Override
    public final String toString() {
        return StringFormat.concat("AiSoModelSwitchData(exposureStatus=", this.exposureStatus, ")");
    }
}
