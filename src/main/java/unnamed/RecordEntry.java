package unnamed;

/**
 * Type that PluginRepository names (as a field, parameter or cast); no member of it is called.
 */
public interface RecordEntry {
}
