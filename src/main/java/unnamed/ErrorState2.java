/*
 * Paging LoadResult holding a non-null throwable, with value semantics. Two instances are equal
 * when their throwables are equal, and hashCode and toString delegate to that throwable.
 */
package unnamed;

import androidx.paging.PagingSource.LoadResult;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorState2 extends LoadResult {
    public final Throwable throwable;

    public ErrorState2(Throwable throwable) {
        super();
        // A null throwable is rejected before the field is set, so hashCode never dereferences
        // null.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public final String toString() {
        return "Error(throwable=" + this.throwable + ")";
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState2)) {
            return false;
        }
        ErrorState2 errorState2 = (ErrorState2) obj;
        return Intrinsics.areEqual(this.throwable, errorState2.throwable);
    }
}
