/*
 * Supplies item collections in a given sort order: cached items, history, all items, or one
 * group's items.
 */
package unnamed;

import com.hihonor.smartsearch.dev.querydsl.sort.SortOrder;

import java.util.Collection;

public interface ItemCollectionProvider {
    Collection loadCached(SortOrder sortOrder);
    Collection loadHistory(SortOrder sortOrder);
    Collection loadItemsFor(SearchItem group, SortOrder sortOrder);
    Collection loadItems(SortOrder sortOrder);
}
