package unnamed;

/**
 * Callbacks for entering, selecting, exiting and dismissing.
 */
public interface LifecycleListener {
    void onEnter();

    void onSelect();

    void onExit();

    void onDismiss2();
}
