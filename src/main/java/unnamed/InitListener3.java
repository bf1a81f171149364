/*
 * Callback for initialization results: onInited on success, onError with a code and message
 * otherwise.
 */
package unnamed;

public interface InitListener3 {
    void onError(int errorCode, String errorMessage);

    void onInited();
}
