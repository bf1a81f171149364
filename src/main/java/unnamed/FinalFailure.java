/*
 * Carries one Throwable in an AbstractHolder2 subclass, and the constructor throws on null, so the
 * field is never null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FinalFailure extends AbstractHolder2 {

    public final Throwable finalException;

    public FinalFailure(Throwable finalException) {
        super();
        Intrinsics.checkNotNullParameter(finalException, "finalException");
        this.finalException = finalException;
    }
}
