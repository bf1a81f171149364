/*
 * Holds one scope descriptor, built when the interface initializes, that wraps ScopeDescriptor(0).
 */
package unnamed;

public interface DefaultScopes {
    public static final ScopeDescriptor DEFAULT_SCOPE = createDefaultScope();

    private static ScopeDescriptor createDefaultScope() {
        return new ScopeDescriptor(new ScopeDescriptor(0));
    }
}
