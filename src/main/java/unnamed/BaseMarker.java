package unnamed;

/**
 * The common marker type that the interfaces in unnamed/ name; it holds no members (their
 * callers call none through it).
 */
public interface BaseMarker {
}
