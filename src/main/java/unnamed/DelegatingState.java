/*
 * Delegating wrapper with two flavors chosen by kind. Kind 0 reports that it is not last, and any
 * other kind reports that it is. Rewrapping a new delegate keeps the flavor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingState extends DelegatingWrapperBase {
    public final int kind;

    public DelegatingState(AbstractTypeDescriptor abstractTypeDescriptor, int i) {
        super(abstractTypeDescriptor);
        this.kind = i;
        // The null check runs only after super has already received the delegate.
        Intrinsics.checkNotNullParameter(abstractTypeDescriptor, "delegate");
    }

    @Override
    public final DelegatingWrapper doWrap(AbstractTypeDescriptor abstractTypeDescriptor) {
        // Any kind other than 0 is rewrapped as kind 1, so a wrapper with kind 5 yields a copy
        // with kind 1.
        switch (this.kind) {
            case 0:
                return new DelegatingState(abstractTypeDescriptor, 0);
            default:
                return new DelegatingState(abstractTypeDescriptor, 1);
        }
    }

    @Override
    public final boolean isLast() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }
}
