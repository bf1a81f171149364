/*
 * An Iterable subtype with raw elements that declares no extra members.
 */
package unnamed;

public interface SuggestIterable extends Iterable {}
