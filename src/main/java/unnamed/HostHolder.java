/*
 * Holds one UserModeManager, created when HostHolder is first initialized.
 */
package unnamed;

public abstract class HostHolder {
    public static final UserModeManager instance = new UserModeManager();
}
