/*
 * Supplies a new empty ArrayList on each get(), presized to a per-key capacity that the
 * constructor checks is non-negative.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import com.google.common.base.Supplier;

public final class ArrayListSupplier implements Supplier, Serializable {
    public final int expectedValuesPerKey;

    public ArrayListSupplier(int expectedValuesPerKey) {
        CollectionChecks.checkNonnegative(expectedValuesPerKey, "expectedValuesPerKey");
        this.expectedValuesPerKey = expectedValuesPerKey;
    }

    @Override
    public final Object get() {
        return new ArrayList(this.expectedValuesPerKey);
    }
}
