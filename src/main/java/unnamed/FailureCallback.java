/*
 * Callback interface that receives an AdError when an operation fails.
 */
package unnamed;

public interface FailureCallback {
    void onFailure(AdError adError);
}
