package unnamed;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.jvm.internal.ReflectionFactoryImpl;

/**
 * Holds one process-wide provider picked once when the class loads.
 */
public abstract class ProviderLoader {
    public static final ReflectionFactory provider;

    static {
        ReflectionFactory providerLoader;
        try {
            providerLoader = (ReflectionFactory) ReflectionFactoryImpl.class.newInstance();
        } catch (final ClassCastException unused) {
            providerLoader = null;
        } catch (final InstantiationException unused) {
            providerLoader = null;
        } catch (final IllegalAccessException unused) {
            providerLoader = null;
        }
        // Any failure to create the kotlin-reflect factory falls back to the plain one, so provider is never
        // null.
        provider = providerLoader != null ? providerLoader : new ReflectionFactory();
    }
}
