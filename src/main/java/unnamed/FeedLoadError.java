/*
 * Wraps a load failure's Throwable as a value: two instances are equal when their throwables are
 * equal, and hashCode and toString delegate to it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FeedLoadError extends AbstractToggleable {
    public final Throwable error;

    public FeedLoadError(Throwable th) {
        this.error = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedLoadError)) {
            return false;
        }
        FeedLoadError feedLoadError = (FeedLoadError) obj;
        // areEqual also counts two null errors as equal.
        if (Intrinsics.areEqual(this.error, feedLoadError.error)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
