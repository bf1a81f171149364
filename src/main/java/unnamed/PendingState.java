package unnamed;

/**
 * Type that ActiveState implements; no file calls a member of its own.
 */
public interface PendingState {
}
