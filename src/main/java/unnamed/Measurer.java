/*
 * Computes a float measurement from a RequestArgs value.
 */
package unnamed;

public interface Measurer {
    float measure(RequestArgs requestArgs);
}
