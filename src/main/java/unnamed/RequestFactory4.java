/*
 * Single-method interface mapping a BrainRequest to a BrainResultSource, so it can be given as a
 * lambda.
 */
package unnamed;

public interface RequestFactory4 {
    BrainResultSource createRequest(BrainRequest request);
}
