/*
 * Immutable value holding a request number, a list item and an optional local-tab flag, which it
 * returns through the getReqNo and getFromLocalTab overrides of Intent2. equals, hashCode and
 * toString all cover the three fields, so two instances with the same values behave as one in
 * comparisons and hashed collections.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AddLLMData extends Intent2 {
    public final long reqNo;
    public final BaseListItem data;
    public final Boolean fromLocalTab;

    public AddLLMData(long reqNo, BaseListItem data, Boolean fromLocalTab) {

        this.reqNo = reqNo;
        this.data = data;
        this.fromLocalTab = fromLocalTab;
    }

    @Override
    public final Boolean getFromLocalTab() {
        return this.fromLocalTab;
    }

    @Override
    public final long getReqNo() {
        return reqNo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AddLLMData)) {
            return false;
        } else {
            AddLLMData other = (AddLLMData)obj;
            if (this.reqNo != other.reqNo) {
                return false;
            } else if (!Intrinsics.areEqual(this.data, other.data)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.fromLocalTab, other.fromLocalTab);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.reqNo);
        int dataHash = this.data.hashCode();
        result = (result * 31 + dataHash) * 31;
        Boolean fromLocalTab = this.fromLocalTab;
        int fromLocalTabHash;
        if (fromLocalTab == null) {
            fromLocalTabHash = 0;
        } else {
            fromLocalTabHash = fromLocalTab.hashCode();
        }

        return result + fromLocalTabHash;
    }

    @Override
    public final String toString() {
        long reqNo = this.reqNo;
        BaseListItem data = this.data;
        Boolean fromLocalTab = this.fromLocalTab;
        return "AddLLMData(reqNo=" + reqNo + ", data=" + data + ", fromLocalTab=" + fromLocalTab + ")";
    }
}
