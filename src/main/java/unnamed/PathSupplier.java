/*
 * Kotlin zero-argument function whose invoke returns a new, empty Path on each call; INSTANCE is
 * the shared instance to pass around.
 */
package unnamed;

import android.graphics.Path;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PathSupplier extends Lambda implements Function0 {
    public static final PathSupplier INSTANCE = new PathSupplier(0);

    public PathSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new Path();
    }
}
