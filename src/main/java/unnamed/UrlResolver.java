/*
 * Maps a string to a ResolveResult through its single resolve method.
 */
package unnamed;

public interface UrlResolver {
    public ResolveResult resolve(String str);
}
