/*
 * Declares an abstract class with no members, serving only as a base type.
 */
package unnamed;

public abstract class AbstractMarker {
}
