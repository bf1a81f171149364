/*
 * Wraps a LaunchDelegateImpl and exposes it through a LaunchDelegate-typed field.
 */
package unnamed;

public final class LauncherDelegate {
    public final LaunchDelegate delegate;

    public LauncherDelegate(LaunchDelegateImpl delegate) {
        this.delegate = delegate;
    }
}
