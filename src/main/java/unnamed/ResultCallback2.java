/*
 * Callback that receives either a string result or an error code with a message.
 */
package unnamed;

public interface ResultCallback2 extends CapabilityResultCallback {
    void onError(int code, String message);

    void onSuccess(String result);
}
