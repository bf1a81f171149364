/*
 * Interface for anything that can supply a ResolvedType through getType.
 */
package unnamed;

public interface TypeProvider {
    ResolvedType getType();
}
