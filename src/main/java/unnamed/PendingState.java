package unnamed;

/**
 * Type that ActiveState implements; written from it: no file calls a member of its own.
 */
public interface PendingState {
}
