/*
 * Completion callback: onSuccess carries no data, onError an integer code and message.
 */
package unnamed;

public interface ResultCallback11 {
    void onSuccess();

    void onError(int errorCode, String errorMessage);
}
