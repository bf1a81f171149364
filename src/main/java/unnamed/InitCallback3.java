/*
 * Callback for an initialisation result: onInited on success, or onError with a code and a
 * message.
 */
package unnamed;

public interface InitCallback3 {
    void onError(int code, String message);

    void onInited();
}
