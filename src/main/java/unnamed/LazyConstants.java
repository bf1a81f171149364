/*
 * Exposes the shared AppSearchHelper.INSTANCE as the interface constant EMPTY_FACTORY.
 */
package unnamed;

public interface LazyConstants {
    AppSearchHelper EMPTY_FACTORY = AppSearchHelper.INSTANCE;
}
