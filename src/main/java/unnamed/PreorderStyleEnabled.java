package unnamed;

/**
 * The install button's preorder state once the app is reserved (the button is disabled). Written
 * from the state's readers.
 */
public final class PreorderStyleEnabled extends PreorderStyle {
    public static final PreorderStyleEnabled INSTANCE = new PreorderStyleEnabled();
}
