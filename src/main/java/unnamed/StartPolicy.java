package unnamed;

/**
 * When a shared flow starts collecting its upstream (SharingStartedOption: eagerly or lazily).
 */
public interface StartPolicy {
}
