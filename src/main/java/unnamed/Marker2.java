/*
 * Declares an interface that adds no members to IndexableList.
 */
package unnamed;

public interface Marker2 extends IndexableList {
}
