package unnamed;

/**
 * The install button's state while a download waits (for its turn or for Wi-Fi). Used by the
 * state's readers, which label it "wait".
 */
public final class WaitingStyle extends PreorderStyle {
    public static final WaitingStyle INSTANCE = new WaitingStyle();
}
