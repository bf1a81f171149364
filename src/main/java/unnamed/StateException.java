package unnamed;

/**
 * Error type that StateSerializer names; written from its uses: no member of its own is called.
 */
public class StateException extends RuntimeException {
}
