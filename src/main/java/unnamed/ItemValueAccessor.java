/*
 * A singleton one-argument Kotlin function that maps an item to its value field, for use wherever
 * a value-selector lambda is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemValueAccessor extends Lambda<Object> implements Function1<Object, Object> {

    public static final ItemValueAccessor INSTANCE = new ItemValueAccessor(1);

    public ItemValueAccessor(int arg) {
        super(arg);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((DataSourceProvider) obj, "it");
        // The argument is null-checked as a data source provider but must really be an ItemDetail,
        // or the cast throws ClassCastException.
        return ((ItemDetail) ((DataSourceProvider) obj)).value;
    }
}
