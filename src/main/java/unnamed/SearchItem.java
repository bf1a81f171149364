package unnamed;

/**
 * Type that AbstractProvider, AlwaysTrueUnaryLambda, DescriptorResolver name (as a field, parameter or cast); written from their uses: no member of it is called.
 */
public interface SearchItem {
}
