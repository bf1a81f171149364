package unnamed;

/**
 * A floor adapter that FloorModule.refreshContent re-renders only when the state it computes has
 * changed since the last refresh (lastState), counting the changes in stateVersion.
 */
public abstract class RefreshableCardContent extends CardContent {
    public Object lastState;
    public int stateVersion;

    public abstract Object computeState();

    public abstract int getDataCount();
}
