package unnamed;

/**
 * Type that CardItemList, ReadOnlyStringListIterator name (as a field, parameter or cast); no member of it is called.
 */
public interface CardHeader {
}
