package unnamed;

/**
 * Type that AbstractProvider implements and ItemCollectionProvider, EnumBinding, TypeBoundsFactory name (as a field, parameter or cast); written from their uses: no member of it is called. (Where the first commit uses the name for kotlin-reflect's Name, the files name Name.)
 */
public interface SearchItem {
}
