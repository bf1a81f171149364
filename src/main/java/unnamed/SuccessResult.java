/*
 * Result3 that carries output data and compares by that data.
 */
package unnamed;

public final class SuccessResult extends Result3 {
    public final BundleKeys outputData;

    public SuccessResult(BundleKeys outputData) {
        this.outputData = outputData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            // The class must match exactly, so a result of another class never equals this one,
            // even with the same data.
            if (SuccessResult.class == cls) {
                SuccessResult successResult = (SuccessResult) obj;
                return this.outputData.equals(successResult.outputData);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The class-name hash is mixed in, and equal objects still hash equally because equality
        // needs the same class and equal data.
        return this.outputData.hashCode() + (SuccessResult.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + "}";
    }
}
