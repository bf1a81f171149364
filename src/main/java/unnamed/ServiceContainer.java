/*
 * Pairs a coroutine scope from CoroutineUtils with a DataRepository built from the given config; a
 * null config throws at once.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceContainer {

    public final ServiceScope scope;

    public final DataRepository repository;

    public ServiceContainer(LoadStateHolder config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.scope = CoroutineUtils.createScope();
        this.repository = new DataRepository(config);
    }
}
