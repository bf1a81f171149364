package unnamed;

/**
 * The install button's state while the app installs. Used by the state's readers, which label
 * it "installing".
 */
public final class InstallingStyle extends PreorderStyle {
    public static final InstallingStyle INSTANCE = new InstallingStyle();
}
