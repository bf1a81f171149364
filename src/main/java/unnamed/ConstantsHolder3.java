/*
 * Exposes AppSearchHelper's shared INSTANCE as the constant DEFAULT_INSTANCE.
 */
package unnamed;

public interface ConstantsHolder3 {
    public static final AppSearchHelper DEFAULT_INSTANCE = AppSearchHelper.INSTANCE;
}
