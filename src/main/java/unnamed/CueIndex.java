/*
 * Answers timeline queries for cues: findIndex gives the index of the next event after a time,
 * getOffset gives the time at an index, getItems gives the cues active at a time, and getCount
 * gives the number of events. Both storage forms answer the same queries, so callers can step from
 * findIndex to getOffset and getItems without knowing the type.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.Util;
import java.util.Collections;
import java.util.List;

/**
 * Cue lookup over a sorted timeline; type 0 keeps data as a sorted List of Long with cueGroups a
 * parallel List of cue lists, any other type keeps data as a long array with cueGroups a parallel
 * Cue array.
 */
public final class CueIndex implements IndexLookup {
    public final int type;
    public final Object cueGroups;
    public final Object data;

    public CueIndex(int type, Object cueGroups, Object data) {
        this.type = type;
        this.cueGroups = cueGroups;
        this.data = data;
    }

    @Override
    public final int findIndex(long time) {
        switch (this.type) {
            case 0:
                List list = (List) this.data;
                Long key = Long.valueOf(time);
                int mode = ArrayUtil.DEFAULT_MODE;
                int binarySearch = Collections.binarySearch(list, key);
                int index = -1;
                // On a miss, the complement of the result is the insertion point, which is the
                // first key above time.
                if (binarySearch < 0) {
                    binarySearch ^= -1;
                } else {
                    // On an exact hit, step past every equal key. For example, [10, 20, 20, 30]
                    // with time 20 ends at index 3.
                    int size = list.size();
                    do {
                        binarySearch++;
                        if (binarySearch >= size) {
                            break;
                        }
                    } while (((Comparable) list.get(binarySearch)).compareTo(key) == 0);
                }
                // Landing past the end means there is no later event, so the result is -1, as for
                // time 40 on that list.
                if (binarySearch < list.size()) {
                    index = binarySearch;
                }
                return index;
            default:
                long[] times = (long[]) this.data;
                // This is a strict ceiling (inclusive false): the first time greater than the
                // query. With stayInBounds false it can return the array length, which is mapped
                // to -1 below.
                int result = Util.binarySearchCeil(times, time, false, false);
                if (result >= times.length) {
                    result = -1;
                }
                return result;
        }
    }

    @Override
    public final long getOffset(int i) {
        switch (this.type) {
            case 0:
                boolean inList = true;
                AppContextStore.check(i >= 0);
                List list = (List) this.data;
                if (i >= list.size()) {
                    inList = false;
                }
                AppContextStore.check(inList);
                return ((Long) list.get(i)).longValue();
            default:
                boolean inArray = true;
                AppContextStore.check(i >= 0);
                long[] times = (long[]) this.data;
                if (i >= times.length) {
                    inArray = false;
                }
                AppContextStore.check(inArray);
                return times[i];
        }
    }

    @Override
    public final List getItems(long time) {
        switch (this.type) {
            case 0:
                List list = (List) this.data;
                Long key = Long.valueOf(time);
                int mode = ArrayUtil.DEFAULT_MODE;
                int binarySearch = Collections.binarySearch(list, key);
                if (binarySearch >= 0) {
                    // On a hit, walk back to the first of the equal keys so that key's cue list is
                    // returned.
                    while (true) {
                        int previous = binarySearch - 1;
                        if (previous < 0 || ((Comparable) list.get(previous)).compareTo(key) != 0) {
                            break;
                        }
                        binarySearch = previous;
                    }
                } else {
                    // A miss becomes the insertion point minus one, the last key below time. For
                    // example, [10, 20, 30] with 25 gives -(-3 + 2) = 1, while 5 gives -1 and an
                    // empty result.
                    binarySearch = -(binarySearch + 2);
                }
                return binarySearch == -1 ? Collections.emptyList() : (List) ((List) this.cueGroups).get(binarySearch);
            default:
                // This is an inclusive floor: the last time at or before the query, or -1 when
                // every time is later.
                int binarySearchExact = Util.binarySearchFloor((long[]) this.data, time, true, false);
                if (binarySearchExact != -1) {
                    Cue bitmapCue = ((Cue[]) this.cueGroups)[binarySearchExact];
                    // Cue.EMPTY entries mark spans with no cue and give an empty list.
                    if (bitmapCue != Cue.EMPTY) {
                        return Collections.singletonList(bitmapCue);
                    }
                }
                return Collections.emptyList();
        }
    }

    @Override
    public final int getCount() {
        switch (this.type) {
            case 0:
                return ((List) this.data).size();
            default:
                return ((long[]) this.data).length;
        }
    }
}
