/*
 * Value object for one re-search request, holding a request number, the search text and a research
 * flag. The TimedValue accessors expose these as timestamp, label and validity. equals and
 * hashCode both use all three fields, so two intents with the same values behave as one key in
 * sets and maps.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResearchRequestIntent extends TimedValue {
    public final long reqNo;
    public final String searchValue;
    public final boolean research;

    public ResearchRequestIntent(long reqNo, String searchValue, boolean research) {
        super(1);
        // A null searchValue throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(searchValue, "searchValue");
        this.reqNo = reqNo;
        this.searchValue = searchValue;
        this.research = research;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResearchRequestIntent)) {
            return false;
        }
        ResearchRequestIntent researchRequestIntent = (ResearchRequestIntent) obj;
        return this.reqNo == researchRequestIntent.reqNo && Intrinsics.areEqual(this.searchValue, researchRequestIntent.searchValue) && this.research == researchRequestIntent.research;
    }

    @Override // unnamed.TimedValue
    public final String getLabel() {
        return this.searchValue;
    }

    @Override // unnamed.TimedValue
    public final long getTimestamp() {
        return this.reqNo;
    }

    @Override // unnamed.TimedValue
    public final boolean isValid() {
        return this.research;
    }

    @Override
    public final int hashCode() {
        // Computes 31*(31*hash(reqNo)+hash(searchValue))+hash(research), using the same three
        // fields as equals, so equal intents always get equal codes.
        return Boolean.hashCode(this.research) + (Long.hashCode(this.reqNo) * 31 + this.searchValue.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Only the length of the search text is printed
        Integer length = Integer.valueOf(this.searchValue.length());
        // For example, a five-character query prints as searchValue=5.
        return "ResearchRequest.Intent(reqNo=" + this.reqNo + ", searchValue=" + length + ", research=" + this.research + ")";
    }
}
