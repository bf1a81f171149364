package unnamed;

/**
 * Combines the two callback roles in one type.
 */
public interface ViewProvider extends CompositeCallback, Invokable {
}
