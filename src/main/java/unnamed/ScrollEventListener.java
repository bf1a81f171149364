package unnamed;

/**
 * Lifecycle callbacks for start, stop, pause and resume.
 */
public interface ScrollEventListener {
    void onStart();

    void onStop();
    void onPause();
    void onResume();
}
