package unnamed;

/**
 * Type that PluginRepository names (as a field, parameter or cast); written from its uses: no member of it is called.
 */
public interface SummaryEntry {
}
