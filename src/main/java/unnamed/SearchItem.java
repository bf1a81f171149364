package unnamed;

/**
 * Type that AbstractProvider implements and ItemCollectionProvider, EnumBinding, TypeBoundsFactory name (as a field, parameter or cast); no member of it is called.
 */
public interface SearchItem {
}
