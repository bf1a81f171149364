/*
 * Reads one entry of a binary table laid out as offset-linked tables and vectors inside a
 * ByteBuffer. getTable follows the provider's root table to the vector at field slot 6, takes
 * element number offset, and resolves it into a per-thread reusable reader. getCodepoint and
 * getCodepointCount then read the int vector at field slot 16 of that entry, and toString prints
 * field slot 4 as the id plus every codepoint in hex.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodepointTable {
    /**
     * One reader object per thread, reused by every call on that thread, so results of getTable
     * must not be kept across calls.
     */
    public static final ThreadLocal threadLocalBuffer = new ThreadLocal();
    public final DownloadInfoDao bufferProvider;
    public volatile int cached = 0;
    public final int offset;

    public CodepointTable(DownloadInfoDao downloadInfoDao, int i) {
        this.bufferProvider = downloadInfoDao;
        this.offset = i;
    }

    /**
     * If field slot 6 is absent the reused reader is returned without being repositioned.
     */
    public final EmptyState3 getTable() {
        ThreadLocal threadLocal = threadLocalBuffer;
        EmptyState3 emptyState3 = (EmptyState3) threadLocal.get();
        if (emptyState3 == null) {
            emptyState3 = new EmptyState3();
            threadLocal.set(emptyState3);
        }
        FlatTable flatTable = (CodepointList) this.bufferProvider.database;
        int offset2 = flatTable.offset(6);
        if (offset2 != 0) {
            // Vectors are reached through a relative offset stored at the field position; their
            // 4-byte length comes first, so elements start 4 bytes after it.
            int i = offset2 + flatTable.root;
            int i3 = flatTable.buffer.getInt(i) + i + 4;
            // Each element is a 4-byte relative offset; with offset 2, the slot read is 8 bytes
            // past the first element.
            int i5 = this.offset * 4 + i3;
            int position = flatTable.buffer.getInt(i5) + i5;
            ByteBuffer byteBuffer = flatTable.buffer;
            emptyState3.buffer = byteBuffer;
            if (byteBuffer != null) {
                emptyState3.root = position;
                // A table begins with a signed offset back to its vtable, whose first short is the
                // vtable size used for field lookups.
                int vtableStart = emptyState3.vtableStart = position - byteBuffer.getInt(position);
                emptyState3.vtableSize = emptyState3.buffer.getShort(vtableStart);
            } else {
                emptyState3.root = 0;
                emptyState3.vtableStart = 0;
                emptyState3.vtableSize = 0;
            }
        }
        return emptyState3;
    }

    public final int getCodepoint(int i) {
        FlatTable flatTable = getTable();
        int offset2 = flatTable.offset(16);
        if (offset2 != 0) {
            ByteBuffer byteBuffer = flatTable.buffer;
            // Example: if the field sits at 100 and holds 20, the vector starts at 120, its length
            // is read there and codepoint 2 is read at 120 + 4 + 8 = 132.
            int i2 = offset2 + flatTable.root;
            return byteBuffer.getInt((i * 4) + byteBuffer.getInt(i2) + i2 + 4);
        }
        return 0;
    }

    /**
     * Returns 0 when the entry has no codepoint vector.
     */
    public final int getCodepointCount() {
        FlatTable flatTable = getTable();
        int offset2 = flatTable.offset(16);
        if (offset2 != 0) {
            int i = offset2 + flatTable.root;
            return flatTable.buffer.getInt(flatTable.buffer.getInt(i) + i);
        }
        return 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        FlatTable flatTable = getTable();
        int offset2 = flatTable.offset(4);
        // An absent id field prints as 0.
        sb.append(Integer.toHexString(offset2 != 0 ? flatTable.buffer.getInt(offset2 + flatTable.root) : 0));
        sb.append(", codepoints:");
        int codepointCount = getCodepointCount();
        for (int i = 0; i < codepointCount; i++) {
            sb.append(Integer.toHexString(getCodepoint(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
