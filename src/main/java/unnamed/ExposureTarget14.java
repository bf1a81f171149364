/*
 * Pairs a fixed type and times count with two mutable exposure flags that start false. equals and
 * hashCode cover all four fields, so changing a flag also changes equality and hash. An instance
 * must therefore not have its flags changed while it is a key in a hash-based collection.
 */
package unnamed;

public final class ExposureTarget14 {
    public boolean exposureStatus;
    public boolean exposureStatus2;
    public final int times;
    public final int type;

    public ExposureTarget14(int i, int i2) {
        this.type = i;
        this.times = i2;
        this.exposureStatus = false;
        this.exposureStatus2 = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExposureTarget14)) {
            return false;
        }
        ExposureTarget14 exposureTarget14 = (ExposureTarget14) obj;
        return this.type == exposureTarget14.type && this.times == exposureTarget14.times && this.exposureStatus == exposureTarget14.exposureStatus && this.exposureStatus2 == exposureTarget14.exposureStatus2;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.exposureStatus2) + ExposureMapUtils.hashBoolean(this.exposureStatus, MapFactory.hashCombine(this.times, Integer.hashCode(this.type) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        boolean z = this.exposureStatus;
        boolean z2 = this.exposureStatus2;
        // The printed label is CrossAiAuthType rather than the class name, followed by type, times
        // and both flags.
        StringBuilder sb = new StringBuilder("CrossAiAuthType(type=");
        sb.append(this.type);
        sb.append(", times=");
        sb.append(this.times);
        sb.append(", exposureStatus=");
        sb.append(z);
        sb.append(", exposureStatus2=");
        return StringUtils3.appendBooleanAndBuild(sb, z2, ")");
    }
}
