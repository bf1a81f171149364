/*
 * Interface for long-keyed index and list lookups, index-keyed long offsets and a count.
 */
package unnamed;

import java.util.List;

public interface IndexLookup {
    int findIndex(long j);

    List getItems(long j);

    long getOffset(int i);

    int getCount();
}
