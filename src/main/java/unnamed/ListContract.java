package unnamed;

/**
 * Type that AbstractRandomAccessList implements; no file calls a member of its own.
 */
public interface ListContract {
}
