/*
 * Marker interface with no members; it only adds a type.
 */
package unnamed;

public interface Marker5 {
}
