package unnamed;

/**
 * The common super type that the listener interfaces in unnamed/ name; it holds no members (their
 * callers call none through it).
 */
public interface BaseListener {
}
