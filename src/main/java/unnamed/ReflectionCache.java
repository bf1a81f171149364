package unnamed;

import java.lang.reflect.Field;

/**
 * Reflective handles looked up once and kept for the process (used by
 * ResourceInjector): Resources.mResourcesImpl.
 */
public final class ReflectionCache {
    public static Field resourcesImplField;

    private ReflectionCache() {
    }
}
