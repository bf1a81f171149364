/*
 * Intent value carrying a request number and the ad card to remove, with equality and hashing over
 * both fields.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.domain.model.GoogleAdCard;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveItemIntent extends Intent2 {
    public final long reqNo;
    public final BaseListItem data;

    /**
     * GoogleAdCard is assignable to the BaseListItem field.
     */
    public RemoveItemIntent(long reqNo, GoogleAdCard data) {
        this.reqNo = reqNo;
        this.data = data;
    }

    @Override
    public long getReqNo() {
        return reqNo;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RemoveItemIntent)) return false;
        RemoveItemIntent that = (RemoveItemIntent) other;
        if (this.reqNo != that.reqNo) return false;
        if (!Intrinsics.areEqual(this.data, that.data)) return false;
        return true;
    }

    public int hashCode() {
        int result = Long.hashCode(reqNo);
        // data is dereferenced directly, so hashCode needs a non-null card.
        result = 31 * result + data.hashCode();
        return result;
    }

    public String toString() {
        return "AddNormalData(reqNo=" + reqNo + ", data=" + data + ")";
    }
}
