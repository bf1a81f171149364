/*
 * Reads 16-bit field offsets from a table's vtable in a ByteBuffer, giving 0 when the slot index
 * reaches vtableLength; the constructor creates a shared TableCache(12) if none exists.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class FlatTable {
    public ByteBuffer buffer;
    public int root;
    public int tablePos;
    public int vtableLength;

    public FlatTable() {
        if (TableCache.instance == null) {
            TableCache.instance = new TableCache(12);
        }
    }

    /**
     * i is a byte offset into the vtable, added directly to tablePos; the short read is
     * sign-extended to int.
     */
    public final int offset(int i) {
        if (i < this.vtableLength) {
            return this.buffer.getShort(this.tablePos + i);
        }
        return 0;
    }
}
