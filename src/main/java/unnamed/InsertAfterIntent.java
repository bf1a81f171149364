package unnamed;

/**
 * "Show more" on the local results: GeneralTabViewModel puts the pending items (moreData) after
 * the last LocalDataItem of the list made for request reqNo. Sent by the local item's click.
 */
public final class InsertAfterIntent extends Intent2 {
    public final long reqNo;

    public InsertAfterIntent(long reqNo) {
        this.reqNo = reqNo;
    }

    @Override
    public final long getReqNo() {
        return this.reqNo;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof InsertAfterIntent && this.reqNo == ((InsertAfterIntent) obj).reqNo);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.reqNo);
    }

    @Override
    public final String toString() {
        return "InsertAfterIntent(reqNo=" + this.reqNo + ")";
    }
}
