/*
 * Maps a Symbol entry to a String within a ResolveContext; having one method, it can be
 * implemented by a lambda.
 */
package unnamed;

public interface ValueResolver {
    String resolve(Symbol entry, ResolveContext data);
}
