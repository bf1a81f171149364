/*
 * Holds five integer-keyed SparseArray tables, two fixed sizes, a mode, a pending request and a
 * listener. reset empties every table and drops both references, leaving sizes and mode untouched
 * so the holder can be refilled.
 */
package unnamed;

import android.util.SparseArray;

public final class CacheHolder {
    /**
     * Both references start null and are nulled again by reset.
     */
    public PendingRequest pendingRequest;
    public CacheListener listener;
    public final SparseArray primarySlots;
    public final SparseArray secondarySlots;
    public final SparseArray tertiarySlots;
    public final SparseArray quaternarySlots;
    public final SparseArray quinarySlots;
    public final int sizeX;
    public final int sizeY;
    /**
     * Mode only steers reset's switch; the constructor builds the same five empty tables and
     * stores both sizes for any mode.
     */
    public final int mode;

    public CacheHolder(int sizeX, int sizeY, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.sizeX = sizeX;
            this.sizeY = sizeY;
            this.primarySlots = new SparseArray();
            this.secondarySlots = new SparseArray();
            this.tertiarySlots = new SparseArray();
            this.quaternarySlots = new SparseArray();
            this.quinarySlots = new SparseArray();
            return;
        }
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.primarySlots = new SparseArray();
        this.secondarySlots = new SparseArray();
        this.tertiarySlots = new SparseArray();
        this.quaternarySlots = new SparseArray();
        this.quinarySlots = new SparseArray();
    }

    /**
     * Each branch clears all five tables and nulls pendingRequest and listener, so the result is
     * the same for mode 0 and every other mode.
     */
    public final void reset() {
        switch (this.mode) {
            case 0:
                SparseArray sparseArray = this.quinarySlots;
                this.primarySlots.clear();
                this.secondarySlots.clear();
                this.tertiarySlots.clear();
                this.quaternarySlots.clear();
                sparseArray.clear();
                this.pendingRequest = null;
                this.listener = null;
                return;
            default:
                SparseArray sparseArray2 = this.quinarySlots;
                this.primarySlots.clear();
                this.secondarySlots.clear();
                this.tertiarySlots.clear();
                this.quaternarySlots.clear();
                sparseArray2.clear();
                this.pendingRequest = null;
                this.listener = null;
        }
    }
}
