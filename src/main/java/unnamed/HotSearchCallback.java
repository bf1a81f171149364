/*
 * Adds no members; it is Selectable under another name.
 */
package unnamed;

public interface HotSearchCallback extends Selectable {
}
