package unnamed;

/**
 * Type that BaseCallback implements; no file calls a member of its own.
 */
public interface CallbackContract {
}
