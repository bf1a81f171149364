/*
 * Supplies an Action through a single getter method.
 */
package unnamed;

public interface VerifierProvider {
    Action getVerifier();
}
