package unnamed;

/**
 * Told when a view's state or mode changes (DelegatingListener forwards both to BaseTextView's
 * notifiers; MultiFacadeHandler ignores them).
 */
public interface ModeStateListener {
    void onStateChanged(int state);

    void onModeChanged(int mode);
}
