package unnamed;

/**
 * Type that BaseCallback implements; written from it: no file calls a member of its own.
 */
public interface CallbackContract {
}
