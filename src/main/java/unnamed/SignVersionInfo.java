/*
 * Holds three lists and a result code, with equals, hashCode and toString in Kotlin data-class
 * style. equals compares all four fields with null-aware equality. hashCode combines the same
 * fields in the same order, so equal objects hash alike. The constructor takes its lists as
 * signInfo, argIn, verInfo, which is not the order the fields are declared in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SignVersionInfo {
    public final List signInfo;
    public final Integer resultCode;
    public final List verInfo;
    public final List argIn;

    /**
     * Mapping: list to signInfo, list2 to argIn, list3 to verInfo.
     */
    public SignVersionInfo(final ArrayList list, final ArrayList list2, final ArrayList list3, final Integer resultCode) {
        super();
        this.signInfo = list;
        this.argIn = list2;
        this.verInfo = list3;
        this.resultCode = resultCode;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignVersionInfo)) {
            return false;
        }
        final SignVersionInfo signVersionInfo = (SignVersionInfo)other;
        // areEqual treats two nulls as equal and otherwise calls equals, so lists with the same
        // elements in the same order match.
        if (!Intrinsics.areEqual(this.signInfo, signVersionInfo.signInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.argIn, signVersionInfo.argIn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verInfo, signVersionInfo.verInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resultCode, signVersionInfo.resultCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final List signInfo = this.signInfo;
        int hashCode;
        if (signInfo == null) {
            hashCode = 0;
        }
        else {
            hashCode = signInfo.hashCode();
        }
        // argIn's share comes from StringHelpers.hashCombine, which is given the running value
        // already multiplied by 31.
        final int combineHash = StringHelpers.hashCombine(this.argIn, hashCode * 31, 31);
        final List verInfo = this.verInfo;
        int hashCode2;
        if (verInfo == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = verInfo.hashCode();
        }
        // A null field adds 0. Example for the last step: a sum of 2 and a resultCode of 5 give 2
        // * 31 + 5 = 67.
        final int n = (combineHash + hashCode2) * 31;
        final Integer resultCode = this.resultCode;
        int hashCode3;
        if (resultCode == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = resultCode.hashCode();
        }
        return n + hashCode3;
    }

    @Override
    public final String toString() {
        final List signInfo = this.signInfo;
        final List argIn = this.argIn;
        final List verInfo = this.verInfo;
        final Integer resultCode = this.resultCode;
        final StringBuilder sb = new StringBuilder();
        // The output uses the label SignVersion and the key argin, for example
        // SignVersion(signInfo=[a], argin=null, verInfo=[], resultCode=0).
        sb.append("SignVersion(signInfo=");
        sb.append(signInfo);
        sb.append(", argin=");
        sb.append(argIn);
        sb.append(", verInfo=");
        sb.append(verInfo);
        sb.append(", resultCode=");
        sb.append(resultCode);
        sb.append(")");
        return sb.toString();
    }
}
