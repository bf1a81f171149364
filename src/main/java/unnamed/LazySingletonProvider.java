/*
 * Wraps a provider so that its value is computed once and then cached, using double-checked
 * locking on volatile fields. UNINITIALIZED marks an empty cache. After the first computation the
 * delegate is dropped.
 */
package unnamed;

public final class LazySingletonProvider implements AuthDialogCallback {
    public static final Object UNINITIALIZED = new Object();
    public volatile AuthDialogCallback delegate;
    public volatile Object instance;

    public static AuthDialogCallback of(ExtendedListener extendedListener) {
        // A listener that is already a LazySingletonProvider is returned as is rather than wrapped
        // twice.
        if ((Object) extendedListener instanceof LazySingletonProvider) {
            return extendedListener;
        }
        LazySingletonProvider provider = new LazySingletonProvider();
        provider.instance = UNINITIALIZED;
        provider.delegate = extendedListener;
        return provider;
    }

    @Override
    public final Object getValue() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.delegate.getValue();
                    Object obj3 = this.instance;
                    // Because synchronized is reentrant, a delegate that calls back into getValue
                    // on the same thread can store a value first; a different result from the
                    // outer call is rejected.
                    if (obj3 != obj2 && obj3 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    // Releasing the delegate lets it be collected; later calls take the unlocked
                    // fast path because instance is no longer UNINITIALIZED.
                    this.delegate = null;
                }
            }
        }
        return obj;
    }
}
