package unnamed;

/**
 * Type that RandomAccessList2 implements; written from it: no file calls a member of its own.
 */
public interface IndexedCollection {
}
