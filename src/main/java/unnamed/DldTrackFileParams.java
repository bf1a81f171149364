/*
 * Immutable value object that describes a tracked file download: two request ids, the file type
 * and size, and the device type and name. Equality compares all six fields, hashCode combines the
 * same six, and toString lists them as name=value pairs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DldTrackFileParams {
    public final String deviceName;
    public final String deviceType;
    public final String fileType;
    public final long fileSize;
    public final String reqId;
    public final String webReqId;

    public DldTrackFileParams(long fileSize, String reqId, String webReqId, String fileType, String deviceType, String deviceName) {
        // Only these three fields are checked for null; reqId and webReqId may be null.
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        this.reqId = reqId;
        this.webReqId = webReqId;
        this.fileType = fileType;
        this.fileSize = fileSize;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DldTrackFileParams)) {
            return false;
        }
        DldTrackFileParams dldTrackFileParams = (DldTrackFileParams) obj;
        // fileSize is compared as a primitive, while the strings go through null-tolerant
        // Intrinsics.areEqual, so two null request ids count as equal.
        if (!Intrinsics.areEqual(this.reqId, dldTrackFileParams.reqId) || !Intrinsics.areEqual(this.webReqId, dldTrackFileParams.webReqId) || !Intrinsics.areEqual(this.fileType, dldTrackFileParams.fileType) || this.fileSize != dldTrackFileParams.fileSize || !Intrinsics.areEqual(this.deviceType, dldTrackFileParams.deviceType) || !Intrinsics.areEqual(this.deviceName, dldTrackFileParams.deviceName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash starts from reqId's hash (0 when null) times 31. Then webReqId, fileType,
        // fileSize and deviceType are folded in one after another with multiplier 31, and
        // deviceName's hash is added last.
        int iHashLong = StringUtils3.hashWithLong(this.fileSize, StringHelpers.hashCombine(this.fileType, StringHelpers.hashCombine(this.webReqId, (this.reqId == null ? 0 : this.reqId.hashCode()) * 31, 31), 31), 31);
        return this.deviceName.hashCode() + StringHelpers.hashCombine(this.deviceType, iHashLong, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DldTrackFileParams(reqId=");
        sb.append(this.reqId);
        sb.append(", webReqId=");
        sb.append(this.webReqId);
        sb.append(", fileType=");
        sb.append(this.fileType);
        sb.append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(", deviceType=");
        sb.append(this.deviceType);
        sb.append(", deviceName=");
        // deviceName and the closing parenthesis are passed to StringUtils3.appendPairAndBuild,
        // whose result is the returned string.
        return StringUtils3.appendPairAndBuild(sb, this.deviceName, ")");
    }
}
