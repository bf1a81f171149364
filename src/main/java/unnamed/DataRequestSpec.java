package unnamed;

/**
 * Type that DataLoadException names (as a field, parameter or cast); written from its uses: no member of it is called.
 */
public interface DataRequestSpec {
}
