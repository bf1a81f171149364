/*
 * Pairs a BufferOwner with a mutable item list, which the instance initializer creates before the
 * constructor body runs.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemBuffer {
    public final BufferOwner owner;
    public final ArrayList items ;
    {
        this.items = new ArrayList();
    }
    public ItemBuffer(BufferOwner bufferOwner) {
        this.owner = bufferOwner;
    }
}
