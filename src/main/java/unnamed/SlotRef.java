/*
 * Immutable pair of an AbstractSessionHolder and an int index.
 */
package unnamed;

public final class SlotRef {
    public final AbstractSessionHolder owner;

    public final int index;

    public SlotRef(AbstractSessionHolder owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
