package unnamed;

public interface ViewCreator {
    /**
     * Builds the listener for one drawable, layer and warnings set.
     */
    ItemsDiffListener create(jm5 drawable, ParseWarnings parseWarnings, ik0 layer);
}
