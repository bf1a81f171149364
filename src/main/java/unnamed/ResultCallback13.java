/*
 * Reports an operation's outcome: onSuccess, or onError with status code and message.
 */
package unnamed;

public interface ResultCallback13 {
    void onError(int statusCode, String errorMsg);

    void onSuccess();
}
