/*
 * Interface that extends ValueConverter and declares no members of its own.
 */
package unnamed;

public interface ExtendedResource extends ValueConverter {
}
