package unnamed;

/**
 * An intent sent to the general results tab (GeneralTabViewModel): the request number it was made
 * for, and whether it comes from the local tab (those go through the shared event flow).
 */
public abstract class Intent2 {

    public abstract long getReqNo();

    /** Null unless the intent says where it comes from. */
    public Boolean getFromLocalTab() {
        return null;
    }
}
