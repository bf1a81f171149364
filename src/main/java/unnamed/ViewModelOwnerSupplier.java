/*
 * Zero-argument lambda over a Kotlin property getter that computes one of two values, chosen by
 * kind.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.KPropertyImpl;

public final class ViewModelOwnerSupplier extends Lambda implements NoArgFunction {
    public final int kind;
    public final KPropertyImpl.Getter owner;

    public ViewModelOwnerSupplier(KPropertyImpl.Getter property, int kind) {
        super(0);
        this.kind = kind;
        this.owner = property;
    }

    @Override
    public final Object invoke() {
        KPropertyImpl.Getter owner = this.owner;
        switch (this.kind) {
            case 0:
                // Kind 0 builds an accessor for the getter, with true as the flag.
                return DefaultCoroutineContext.createAccessor(owner, true);
            default:
                // Any other kind returns the descriptor's cached resolved type, and calls
                // TypeResolution.fallback only when getCached returns null.
                ResolvedType type = owner.getDescriptor().getTypeHolder().getCached();
                return type == null ? TypeResolution.fallback(owner.getDescriptor().getTypeHolder(), AnalyticsHolder.parserE) : type;
        }
    }
}
