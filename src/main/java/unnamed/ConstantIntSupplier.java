/*
 * Supplier that always yields the boxed integer 3, fixed at construction.
 */
package unnamed;

import java.util.function.Supplier;

public final class ConstantIntSupplier implements Supplier {

    public final int value;

    public ConstantIntSupplier() {
        this.value = 3;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        return Integer.valueOf(this.value);
    }
}
