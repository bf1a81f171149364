/*
 * Callbacks for initialisation: onInited on success, or an error code and message on failure.
 */
package unnamed;

public interface InitListener2 {
    void onError(int errorCode, String errorMsg);

    void onInited();
}
