/*
 * Pagination load state for "not loading", flagging whether the end of pagination was reached.
 * ENDED and NOT_ENDED are shared instances, and equality and hashing depend only on that flag.
 */
package unnamed;

/** NotLoading [LoadState] */
public final class NotLoadingState extends FlaggedBase {
    public static final NotLoadingState ENDED = new NotLoadingState(true);
    public static final NotLoadingState NOT_ENDED = new NotLoadingState(false);

    @Override
    public final boolean equals(Object object) {
        if (object instanceof NotLoadingState) {
            return this.enabled == ((NotLoadingState) object).enabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // For example, ENDED prints as NotLoading(endOfPaginationReached=true).
        return new StringBuilder("NotLoading(endOfPaginationReached=").append(this.enabled).append(')').toString();
    }

    public NotLoadingState(boolean z) {
        super(z);
    }
}
