/*
 * Value object for a topics request: a non-null SDK name and a flag for recording the observation,
 * compared, hashed and printed by both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GetTopicsRequest2 {
    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    public GetTopicsRequest2(String adsSdkName, boolean shouldRecordObservation) {
        Intrinsics.checkNotNullParameter(adsSdkName, "adsSdkName");
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetTopicsRequest2)) {
            return false;
        }
        GetTopicsRequest2 request = (GetTopicsRequest2) other;
        // Equal only when both the name and the flag match.
        return !Intrinsics.areEqual(this.adsSdkName, request.adsSdkName) || this.shouldRecordObservation != request.shouldRecordObservation ? false : true;
    }

    @Override
    public final int hashCode() {
        int i = adsSdkName.hashCode();
        // The name hash times 31, plus the flag's hash (1231 for true, 1237 for false), so the two
        // flag values give different hashes for the same name.
        return Boolean.hashCode(this.shouldRecordObservation) + i * 31;
    }

    @Override
    public final String toString() {
        String topics = "GetTopicsRequest: adsSdkName=";
        StringBuilder ins = new StringBuilder(topics);
        String param = this.adsSdkName;
        ins.append(param);
        ins.append(", shouldRecordObservation=");
        boolean param2 = this.shouldRecordObservation;
        ins.append(param2);
        String sb = ins.toString();
        return sb;
    }
}
