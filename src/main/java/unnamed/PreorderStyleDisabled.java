package unnamed;

/**
 * The install button's preorder state before the user has reserved the app. Used by the
 * state's readers, which label it "reservation" and show the app's snapshots.
 */
public final class PreorderStyleDisabled extends PreorderStyle {
    public static final PreorderStyleDisabled INSTANCE = new PreorderStyleDisabled();
}
