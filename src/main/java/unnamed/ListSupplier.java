/*
 * Kotlin zero-argument function that returns, on every invoke, the list it was built with.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListSupplier extends Lambda implements Function0 {

    public final List items;
    public final int index;

    public ListSupplier(ArrayList items, int index) {
        super(0);
        this.index = index;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        return items;
    }
}
