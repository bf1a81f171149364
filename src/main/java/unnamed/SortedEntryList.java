/*
 * List of TrackEntry objects kept in ascending order of range start by inserting each one at its
 * sorted position. Variant 1 creates the backing list only when the first entry is added, and its
 * toString prints one entry per line. Any other variant starts with an empty list and uses the
 * default toString.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SortedEntryList {
    // 1 creates the list lazily and lists the entries in toString
    public final int variant;
    public ArrayList entries;

    public SortedEntryList(int i) {
        this.variant = i;
        if (i != 1) {
            this.entries = new ArrayList();
        } else {
            this.entries = null;
        }
    }

    /**
     * Inserts before the first entry with a strictly greater start, so equal starts keep their
     * arrival order; for example, with starts 2, 5, 5, 9, a new 5 goes to index 3.
     */
    public final void addSorted(TrackEntry trackEntry) {
        if (this.entries == null) {
            this.entries = new ArrayList();
        }
        int i = 0;
        while (true) {
            if (i >= this.entries.size()) {
                this.entries.add(trackEntry);
                return;
            } else if (((TrackEntry) this.entries.get(i)).range.start > trackEntry.range.start) {
                this.entries.add(i, trackEntry);
                return;
            } else {
                i++;
            }
        }
    }

    /**
     * Each source entry goes through addSorted, so merging costs a linear scan for every added
     * entry; an empty or unset source changes nothing.
     */
    public final void addAll(SortedEntryList sortedEntryList) {
        if (sortedEntryList.entries == null) {
            return;
        }
        if (this.entries == null) {
            // Sized to the source count only when this list has not been created yet.
            this.entries = new ArrayList(sortedEntryList.entries.size());
        }
        Iterator it = sortedEntryList.entries.iterator();
        while (it.hasNext()) {
            addSorted((TrackEntry) it.next());
        }
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 1:
                // An unset list prints as an empty string; otherwise each entry is followed by a
                // newline.
                if (this.entries == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                Iterator it = this.entries.iterator();
                while (it.hasNext()) {
                    sb.append(((TrackEntry) it.next()).toString());
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
