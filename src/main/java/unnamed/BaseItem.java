/*
 * Abstract base with owner and container links, printed by its simple class name.
 */
package unnamed;

public abstract class BaseItem {
	public ItemOwner secondary;
	public ItemContainer tertiary;

	public String toString() {
		return getClass().getSimpleName();
	}
}
