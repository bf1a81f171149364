package unnamed;

/**
 * The install button's state for an installed app: the button opens it. Used by the state's
 * readers (StateDescriptionUpdater, FlowCollectorAdapter), which label it "open".
 */
public final class OpenStyle extends PreorderStyle {
    public static final OpenStyle INSTANCE = new OpenStyle();
}
