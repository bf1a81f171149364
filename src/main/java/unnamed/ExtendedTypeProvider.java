/*
 * Interface that extends TypeProvider and declares nothing of its own.
 */
package unnamed;

public interface ExtendedTypeProvider extends TypeProvider {
}
