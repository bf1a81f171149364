package unnamed;

/**
 * Locks or unlocks the collect-center entry of the memories card (GeneralTabViewModel
 * updateMemories); sent when the user changes the lock state.
 */
public final class CardIntent extends Intent2 {
    public final long reqNo;
    public final boolean locked;

    public CardIntent(long reqNo, boolean locked) {
        this.reqNo = reqNo;
        this.locked = locked;
    }

    @Override
    public final long getReqNo() {
        return this.reqNo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardIntent)) {
            return false;
        }
        CardIntent other = (CardIntent) obj;
        return this.reqNo == other.reqNo && this.locked == other.locked;
    }

    @Override
    public final int hashCode() {
        return (Long.hashCode(this.reqNo) * 31) + Boolean.hashCode(this.locked);
    }

    @Override
    public final String toString() {
        return "CardIntent(reqNo=" + this.reqNo + ", locked=" + this.locked + ")";
    }
}
