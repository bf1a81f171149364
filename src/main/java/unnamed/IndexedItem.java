/*
 * Immutable triple of a position index, a RequirementLevel2 key and an ItemValue.
 */
package unnamed;

public final class IndexedItem {
    public final int index;
    public final RequirementLevel2 key;
    public final ItemValue value;

    public IndexedItem(int index, RequirementLevel2 key, ItemValue value) {
        this.index = index;
        this.key = key;
        this.value = value;
    }
}
