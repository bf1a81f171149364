/*
 * Lookup contract that provides id and key sets, pending ids, and records or summaries fetched by
 * a Name.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import java.util.Collection;
import java.util.Set;

public interface PluginRepository {
    Set getAllIds();

    Set getAllKeys();

    RecordEntry getRecord(Name task);

    Collection getRecords(Name task);

    Set getPendingIds();

    SummaryEntry getSummary(Name item);
}
