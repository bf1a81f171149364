package unnamed;

/**
 * Two boolean queries: whether something is available and whether it is enabled.
 */
public interface StatusCheckable {
    boolean isAvailable();

    boolean isEnabled();
}
