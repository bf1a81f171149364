/*
 * Holds one exposure flag, with equality, hash code and text form all based on that flag, so two
 * instances are equal exactly when their flags match.
 */
package unnamed;

/**
 * `AI`Simple declaration data box class
 *
 */
public final class ExposureTarget7 {
    public boolean exposureStatus;

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExposureTarget7)) {
            return false;
        }
        return exposureStatus == ((ExposureTarget7) obj).exposureStatus;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(exposureStatus);
    }

    @Override
    public final String toString() {
        // Produces text such as "AiSoDeclarationData(exposureStatus=true)".
        return StringUtils3.concatBooleanString("AiSoDeclarationData(exposureStatus=", exposureStatus, ")");
    }
}
