package unnamed;

/**
 * Type that ResultConverter, ServiceConnectionHandler3 name (as a field, parameter or cast); written from their uses: no member of it is called.
 */
public interface ConvertOptions {
}
