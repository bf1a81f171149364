package unnamed;

/**
 * Callback for initialisation: an error code and message, or success.
 */
public interface InitCallback2 {
    void onError(int i, String str);

    void onInited();
}
