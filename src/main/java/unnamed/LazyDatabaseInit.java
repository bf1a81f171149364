/*
 * Zero-argument singleton function returning the SqliteManager held in SqliteManager.lazyInstance,
 * which getValue initializes on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyDatabaseInit extends Lambda implements Function0 {
    public static final LazyDatabaseInit INSTANCE = new LazyDatabaseInit(0);

    public LazyDatabaseInit(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return (SqliteManager) SqliteManager.lazyInstance.getValue();
    }
}
