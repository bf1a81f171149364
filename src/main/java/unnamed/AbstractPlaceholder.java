/*
 * Declares an abstract class with no fields, methods or constructors of its own.
 */
package unnamed;

public abstract class AbstractPlaceholder {
}
