package unnamed;

/**
 * Type that AbstractRandomAccessList implements; written from it: no file calls a member of its own.
 */
public interface ListContract {
}
