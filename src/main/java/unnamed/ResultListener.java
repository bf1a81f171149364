/*
 * Callback with a single method that receives a StatusMessage.
 */
package unnamed;

public interface ResultListener {
    void onResult(StatusMessage statusMessage);
}
