/*
 * Immutable request record that carries a request number, a required id and an optional local-tab
 * flag, and exposes them to Intent2 through getReqNo and getFromLocalTab. The two-argument
 * constructor sets the flag to FALSE, and equality, hashing and the text form all use the three
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DelData extends Intent2 {
    public final Boolean fromLocalTab;
    public final String id;
    public final long reqNo;

    public DelData(long reqNo, String id) {
        this(reqNo, id, Boolean.FALSE);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Intrinsics.areEqual treats two nulls as equal, so records whose fromLocalTab is null on
        // both sides can still match.
        if ((obj instanceof DelData) && this.reqNo == ((DelData) obj).reqNo && Intrinsics.areEqual(this.id, ((DelData) obj).id) && Intrinsics.areEqual(this.fromLocalTab, ((DelData) obj).fromLocalTab)) {
            return true;
        }
        return false;
    }

    @Override // unnamed.Intent2
    public final Boolean getFromLocalTab() {
        return this.fromLocalTab;
    }

    @Override // unnamed.Intent2
    public final long getReqNo() {
        return this.reqNo;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.reqNo) * 31;
        int hashCombine = StringHelpers.hashCombine(this.id, result, 31);
        Boolean bool = this.fromLocalTab;
        // A null fromLocalTab, which the three-argument constructor allows, adds 0.
        return hashCombine + (bool == null ? 0 : bool.hashCode());
    }

    @Override
    public final String toString() {
        return "DelData(reqNo=" + this.reqNo + ", id=" + this.id + ", fromLocalTab=" + this.fromLocalTab + ")";
    }

    public DelData(long reqNo, String id, Boolean fromLocalTab) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.reqNo = reqNo;
        this.id = id;
        this.fromLocalTab = fromLocalTab;
    }
}
