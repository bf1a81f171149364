/*
 * Callback for a search run's start, float results, errors and completion.
 */
package unnamed;

public interface SearchResultCallback {
    void onAddResultAvailable(float[] results);

    void onDone();

    void onError(int code, String message);

    void onStart();
}
