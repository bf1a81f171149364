package unnamed;

/**
 * Called with a string key and a boolean when a state changes.
 */
public interface StateCallback {
    void onStateChanged(String str, boolean z);
}
