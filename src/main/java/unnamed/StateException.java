package unnamed;

/**
 * Error type that StateSerializer names; no member of its own is called.
 */
public class StateException extends RuntimeException {
}
