package unnamed;

/**
 * Hears NetworkStateMonitor's network type changes (setState hands each live listener the new state).
 * Used by that caller. NetworkChangeCallback's listener, which hears network gain and loss as a
 * boolean (DrmLicenseHandler hands itself in), is another type under the same name.
 */
public interface NetworkStateListener {
    void onNetworkStateChanged(int state);
}
