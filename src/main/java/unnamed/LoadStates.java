/*
 * Holds an immutable triple of load states for refresh, prepend and append. withState returns a
 * copy in which one slot is reset to NotLoadingState.NOT_ENDED, and EMPTY has all three slots in
 * that state. Equality and hashing take all three fields into account.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LoadStates {
    public static final LoadStates EMPTY = new LoadStates(NotLoadingState.NOT_ENDED, NotLoadingState.NOT_ENDED, NotLoadingState.NOT_ENDED);
    public final FlaggedBase refresh;
    public final FlaggedBase prepend;
    public final FlaggedBase append;

    public LoadStates(FlaggedBase base, FlaggedBase base2, FlaggedBase base3) {
        Intrinsics.checkNotNullParameter(base, "refresh");
        Intrinsics.checkNotNullParameter(base2, "prepend");
        Intrinsics.checkNotNullParameter(base3, "append");
        this.refresh = base;
        this.prepend = base2;
        this.append = base3;
    }

    /**
     * In the mask, bit 1 keeps refresh, bit 2 keeps prepend and bit 4 keeps append from
     * loadStates; a clear bit takes the matching argument. A null argument whose bit is clear
     * fails the not-null checks.
     */
    public static LoadStates copy$default(LoadStates loadStates, NotLoadingState base, NotLoadingState base2, NotLoadingState base3, int i) {
        FlaggedBase base4 = base;
        FlaggedBase base5 = base2;
        FlaggedBase base6 = base3;
        int i2 = i;
        if ((i2 & 1) != 0) {
            base4 = loadStates.refresh;
        }
        if ((i2 & 2) != 0) {
            base5 = loadStates.prepend;
        }
        if ((i2 & 4) != 0) {
            base6 = loadStates.append;
        }
        // getClass() throws a NullPointerException when loadStates is null.
        loadStates.getClass();
        Intrinsics.checkNotNullParameter(base4, "refresh");
        Intrinsics.checkNotNullParameter(base5, "prepend");
        Intrinsics.checkNotNullParameter(base6, "append");
        return new LoadStates(base4, base5, base6);
    }

    /**
     * Ordinals 0, 1 and 2 map to refresh, prepend and append. For example, ordinal 1 uses mask 5
     * (1|4), which keeps refresh and append and sets prepend to NOT_ENDED. Any other ordinal
     * throws CoroutineException.
     */
    public final LoadStates withState(LoadType loadType) {
        NotLoadingState notLoadingState = NotLoadingState.NOT_ENDED;
        int i = loadType.ordinal();
        if (i == 0) {
            return copy$default(this, notLoadingState, null, null, 6);
        }
        if (i == 1) {
            return copy$default(this, null, notLoadingState, null, 5);
        }
        if (i == 2) {
            return copy$default(this, null, null, notLoadingState, 3);
        }
        throw new CoroutineException(0, 0, 0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadStates)) {
            return false;
        }
        LoadStates loadStates = (LoadStates) obj;
        if (!Intrinsics.areEqual(this.refresh, loadStates.refresh) || !Intrinsics.areEqual(this.prepend, loadStates.prepend) || !Intrinsics.areEqual(this.append, loadStates.append)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the usual 31 multiplier, so refresh*961 + prepend*31 + append.
        return this.append.hashCode() + ((this.prepend.hashCode() + (this.refresh.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "LoadStates(refresh=" + this.refresh + ", prepend=" + this.prepend + ", append=" + this.append + ')';
    }
}
