/*
 * IndexLookup over one fixed list of items, with a single index that sits at offset 0. The kind
 * chosen at construction picks the behaviour. kind 0, and any kind other than 1 or 2 (the
 * ArrayList constructor uses 3), shows the items only from time 0 onward. Kinds 1 and 2 show them
 * at every time. getCount is 1 for every kind.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TimelineItems implements IndexLookup {
    public final int kind;
    public final List items;

    public TimelineItems(ArrayList arrayList) {
        this.kind = 3;
        // A read-only view, so later changes to the passed ArrayList still show through; kind 3
        // falls into the default branches below.
        this.items = Collections.unmodifiableList(arrayList);
    }

    public TimelineItems(List list, int i) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final int findIndex(long j) {
        switch (this.kind) {
            case 0:
                // Returns 0 only for a negative j; for example, j = -5 gives 0, while j = 0 or j =
                // 10 gives -1.
                return j >= 0 ? -1 : 0;
            case 1:
                // Kinds 1 and 2 never report an index, whatever the time.
                return -1;
            case 2:
                return -1;
            default:
                return j >= 0 ? -1 : 0;
        }
    }

    @Override
    public final long getOffset(int i) {
        switch (this.kind) {
            case 0:
                boolean z = false;
                if (i == 0) {
                    z = true;
                }
                // Only index 0 is valid here; any other index fails the argument check with
                // IllegalArgumentException.
                Assertions.checkArgument(z);
                return 0;
            case 1:
                // Kinds 1 and 2 return 0 for any index without checking it.
                return 0;
            case 2:
                return 0;
            default:
                boolean z2 = false;
                if (i == 0) {
                    z2 = true;
                }
                Assertions.checkArgument(z2);
                return 0;
        }
    }

    @Override
    public final List getItems(long j) {
        switch (this.kind) {
            case 0:
                // For example, j = -1 yields an empty list, while j = 0 yields the items.
                if (j >= 0) {
                    return this.items;
                }
                return Collections.emptyList();
            case 1:
                return this.items;
            case 2:
                return this.items;
            default:
                if (j >= 0) {
                    return this.items;
                }
                return Collections.emptyList();
        }
    }

    @Override
    public final int getCount() {
        switch (this.kind) {
            case 0:
                return 1;
            case 1:
                return 1;
            case 2:
                return 1;
            default:
                return 1;
        }
    }
}
