/*
 * Marker interface extending raw java.util.List with no added members.
 */
package unnamed;

import java.util.List;

public interface ItemList2 extends List {
}
