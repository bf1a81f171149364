/*
 * Zero-argument Kotlin lambda returning the same SuppliedItem it was built with on every call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class InstanceSupplier extends Lambda implements Function0 {

    public final SuppliedItem value;

    public InstanceSupplier(SuppliedItem value, int arity) {
        // The arity parameter is ignored; the Lambda superclass always receives 0.
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return value;
    }
}
