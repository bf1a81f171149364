/*
 * Interface that adds no members of its own to IndexableList.
 */
package unnamed;

public interface ModelListener extends IndexableList {
}
