package unnamed;

/**
 * Type that CardItemList, ReadOnlyStringListIterator name (as a field, parameter or cast); written from their uses: no member of it is called.
 */
public interface CardHeader {
}
