package unnamed;

/**
 * Type that NoopSubscriber implements; no file calls a member of its own.
 */
public interface EventSubscriber {
}
