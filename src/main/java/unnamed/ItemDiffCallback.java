/*
 * Base for list-diff comparisons: subclasses define item identity and content equality, and the
 * change payload defaults to null.
 */
package unnamed;

public abstract class ItemDiffCallback {
    public abstract boolean areContentsTheSame(Object oldItem, Object newItem);

    public abstract boolean areItemsTheSame(Object oldItem, Object newItem);

    public Object getChangePayload(Object oldItem, Object newItem) {
        return null;
    }
}
