package unnamed;

/**
 * Base that ThreadHolder3 extends, with the methods it overrides.
 */
public abstract class EventLoopBase {
    public abstract Thread getThread();
}
