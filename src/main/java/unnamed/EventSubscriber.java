package unnamed;

/**
 * Type that NoopSubscriber implements; written from it: no file calls a member of its own.
 */
public interface EventSubscriber {
}
