package unnamed;

/**
 * Makes the SQLite open helper (DataSource3) for a database configuration (ContextConfig); ImageLoader
 * implements it with create(ContextConfig), the one member it overrides.
 */
public interface OpenHelperFactory {
    DataSource3 create(ContextConfig config);
}
