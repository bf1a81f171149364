package unnamed;

/**
 * Combines both interfaces without adding members.
 */
public interface ExtendedInterface extends Flow2, StateMarker {
}
