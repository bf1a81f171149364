package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * Lookup interface for stored records, ids and summaries.
 */
public interface PluginRepository {
    Set getAllIds();

    Set getAllKeys();

    RecordEntry getRecord(SearchItem task);

    Collection getRecords(SearchItem task);

    Set getPendingIds();

    SummaryEntry getSummary(SearchItem item);
}
