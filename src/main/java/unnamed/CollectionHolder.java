/*
 * Holds the given list as items, with keys and values fixed to Kotlin's shared empty set and empty
 * list.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

public final class CollectionHolder {
    public final List items;
    public final Set keys;
    public final List values;

    public CollectionHolder(List list) {
        EmptySet emptySet = EmptySet.INSTANCE;
        EmptyList emptyList = EmptyList.INSTANCE;

        this.items = list;
        this.keys = emptySet;
        this.values = emptyList;
    }
}
