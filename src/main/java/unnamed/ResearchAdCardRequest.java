/*
 * Immutable request record for an ad card that exposes reqNo, searchValue and research through the
 * TimedValue getters and compares by all three.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResearchAdCardRequest extends TimedValue {
    public final long reqNo;
    public final boolean research;
    public final String searchValue;

    public ResearchAdCardRequest(long reqNo, String searchValue, boolean research) {
        // The 2 passed to TimedValue is the same for every ad card request.
        super(2);
        this.reqNo = reqNo;
        this.searchValue = searchValue;
        this.research = research;
    }

    @Override // unnamed.TimedValue
    public final long getTimestamp() {
        return this.reqNo;
    }

    @Override // unnamed.TimedValue
    public final boolean isValid() {
        return this.research;
    }

    @Override // unnamed.TimedValue
    public final String getLabel() {
        return this.searchValue;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResearchAdCardRequest)) {
            return false;
        }
        ResearchAdCardRequest that = (ResearchAdCardRequest) obj;
        if (this.reqNo != that.reqNo) {
            return false;
        }
        return Intrinsics.areEqual(this.searchValue, that.searchValue) && this.research == that.research;
    }

    public final int hashCode() {
        // Combines the fields as (hash(reqNo)*31 + hash(searchValue))*31 + hash(research), which
        // matches equals comparing the same three fields.
        return Boolean.hashCode(this.research) + (Long.hashCode(this.reqNo) * 31 + this.searchValue.hashCode()) * 31;
    }

    public final String toString() {
        // Only the length of searchValue is printed, so the query text itself does not appear in
        // the output.
        return "ResearchRequest.AdCard(reqNo=" + this.reqNo + ", searchValue=" + this.searchValue.length() + ", research=" + this.research + ")";
    }
}
