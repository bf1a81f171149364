/*
 * Value holder for one mutable flag, exposureStatus. Equality, hash code and text form all come
 * from that flag alone, so two instances that hold the same flag compare equal.
 */
package unnamed;

public final class AiSoAnswerFunctionBtnData {

    public boolean exposureStatus = false;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiSoAnswerFunctionBtnData)) {
            return false;
        }
        return this.exposureStatus == ((AiSoAnswerFunctionBtnData) obj).exposureStatus;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Matches equals, since both use only exposureStatus.
        return Boolean.hashCode(this.exposureStatus);
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringUtils3.concatBooleanString("AiSoAnswerFunctionBtnData(exposureStatus=", this.exposureStatus, ")");
    }
}
