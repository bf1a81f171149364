/*
 * Supplies one value through getValue, typed only as Object.
 */
package unnamed;

public interface ValueProvider {
    public Object getValue();
}
