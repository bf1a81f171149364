/*
 * Mutable holder for a single exposureStatus flag whose equality and hash depend only on that
 * flag, so two instances with the same value are equal; toString wraps the flag in the fixed label
 * below.
 */
package unnamed;

public final class ExposureCardData {
    public boolean exposureStatus;

    public ExposureCardData() {
    }

    @Override
    public String toString() {
        return StringUtils3.concatBooleanString("AiSoMindMapData(exposureStatus=", this.exposureStatus, ")");
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.exposureStatus);
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof ExposureCardData)) {
            return false;
        } else {
            return this.exposureStatus == ((ExposureCardData)that).exposureStatus;
        }
    }
}
