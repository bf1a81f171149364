/*
 * Immutable pairing of a CacheSource with a MultiTypeHolder, passed around as one value.
 */
package unnamed;

public final class ModelBundle {
    public final CacheSource cacheSource;
    public final MultiTypeHolder holder;
    public ModelBundle(CacheSource cacheSource, MultiTypeHolder holder) {
        this.cacheSource = cacheSource;
        this.holder = holder;
    }
}
