package unnamed;

/**
 * Type that IndexedItem names (as a field, parameter or cast); no member of it is called.
 */
public interface ItemValue {
}
