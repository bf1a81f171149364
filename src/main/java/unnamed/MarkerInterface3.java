/*
 * Declares no methods, so implementing it adds only a type to check.
 */
package unnamed;

public interface MarkerInterface3 {
}
