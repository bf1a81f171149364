package unnamed;

/**
 * Type that RandomAccessList2 implements; no file calls a member of its own.
 */
public interface IndexedCollection {
}
