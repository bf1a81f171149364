package unnamed;

/**
 * The super type that ResultEventListener names; its callers call no member through it.
 */
public interface EventListenerBase {
}
