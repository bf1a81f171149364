/*
 * Callback interface with onSuccess, and onError carrying an int code and a message.
 */
package unnamed;

public interface ResultCallback12 {
    void onError(int code, String message);

    void onSuccess();
}
