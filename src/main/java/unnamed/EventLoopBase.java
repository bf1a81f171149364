package unnamed;

/**
 * Base that ThreadHolder3 extends; written from it: the methods it overrides.
 */
public abstract class EventLoopBase {
    public abstract Thread getThread();
}
