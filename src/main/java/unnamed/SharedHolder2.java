/*
 * Holds a single JwtTokenManager that is created when the class loads.
 */
package unnamed;

public abstract class SharedHolder2 {
    public static final JwtTokenManager shared = new JwtTokenManager();
}
