/*
 * Presents an ordered list of child media timelines as one timeline. The constructor records each
 * child's timeline and uid, plus running window and period offsets. Every lookup then maps a
 * global index to a child with a floor binary search over those offsets, asks the child using a
 * local index, and shifts the answer back into global numbering. Window navigation moves between
 * children either in list order or in the order given by the shared shuffle order, skipping empty
 * children. Period uids are pairs of the child uid and the child's own period uid, which lets
 * getIndexOfPeriod and getPeriodByUid route a uid back to its child.
 */
package unnamed;

import android.util.Pair;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;

public final class ConcatenatedTimeline extends Timeline {
    public static final int ZERO_OFFSET = 0;
    /**
     * Gives the play order of children when shuffle is on; shuffled[k] is a child index and
     * indexInShuffled is its inverse.
     */
    public final ShuffleOrder2 shuffleOrder;
    public final int totalPeriods;
    public final int totalWindows;
    /**
     * Child count, taken from the shuffle order's length; getNextChildIndex uses it as the upper
     * bound in list order.
     */
    public final int windowCount;
    /**
     * Prefix sums of child period counts; entry i is the global index of child i's first period.
     */
    public final int[] periodOffsets;
    /**
     * Prefix sums of child window counts. For children with 2, 0 and 3 windows this holds [0, 2,
     * 2] and totalWindows is 5.
     */
    public final int[] windowOffsets;
    public final Timeline[] timelines;
    public final Object[] uids;
    /**
     * Maps a child uid to its child index; if two children share a uid, the later index wins
     * because put replaces the earlier entry.
     */
    public final HashMap uidToIndex;

    public ConcatenatedTimeline(List timelines, ShuffleOrder2 shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        this.windowCount = shuffleOrder.shuffled.length;
        int size = timelines.size();
        this.periodOffsets = new int[size];
        this.windowOffsets = new int[size];
        this.timelines = new Timeline[size];
        this.uids = new Object[size];
        this.uidToIndex = new HashMap();
        Iterator it = timelines.iterator();
        int periodOffset = 0;
        int windowOffset = 0;
        int childIndex = 0;
        while (it.hasNext()) {
            // Each list element supplies the child's timeline through getDescriptor and its uid
            // through getValue.
            ValueSource3 holder = (ValueSource3) it.next();
            this.timelines[childIndex] = holder.getDescriptor();
            // Offsets are stored before adding this child's counts, so each offset points at the
            // child's own first window or period.
            this.windowOffsets[childIndex] = windowOffset;
            this.periodOffsets[childIndex] = periodOffset;
            windowOffset += this.timelines[childIndex].getWindowCount();
            periodOffset += this.timelines[childIndex].getPeriodCount();
            this.uids[childIndex] = holder.getValue();
            this.uidToIndex.put(this.uids[childIndex], Integer.valueOf(childIndex));
            childIndex++;
        }
        this.totalWindows = windowOffset;
        this.totalPeriods = periodOffset;
    }

    @Override // androidx.media3.common.Timeline
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (this.windowCount == 0) {
            return -1;
        }
        int[] shuffled = this.shuffleOrder.shuffled;
        // Starts at the first child in play order; the windowCount check above means shuffled has
        // at least one entry here.
        int childIndex = shuffleModeEnabled ? (shuffled.length > 0 ? shuffled[0] : -1) : 0;
        do {
            Timeline[] timelineArr = this.timelines;
            // Empty children hold no windows, so the search moves on to the next child in the same
            // order.
            if (!timelineArr[childIndex].isEmpty()) {
                return timelineArr[childIndex].getFirstWindowIndex(shuffleModeEnabled) + this.windowOffsets[childIndex];
            }
            childIndex = getNextChildIndex(childIndex, shuffleModeEnabled);
        } while (childIndex != -1);
        return -1;
    }

    @Override // androidx.media3.common.Timeline
    public final int getIndexOfPeriod(Object uid) {
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Pair pair = (Pair) uid;
        Object first = pair.first;
        Object second = pair.second;
        // A period uid built by this class is a Pair of the child uid and the child's period uid,
        // so an unknown first element or a child miss both give -1.
        Integer num = (Integer) this.uidToIndex.get(first);
        int childIndex = num == null ? -1 : num.intValue();
        if (childIndex == -1) {
            return -1;
        }
        int periodIndex = this.timelines[childIndex].getIndexOfPeriod(second);
        if (periodIndex == -1) {
            return -1;
        }
        return this.periodOffsets[childIndex] + periodIndex;
    }

    @Override // androidx.media3.common.Timeline
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        int i = this.windowCount;
        if (i == 0) {
            return -1;
        }
        int[] shuffled = this.shuffleOrder.shuffled;
        // Mirrors getFirstWindowIndex, starting from the last child in play order and stepping
        // backwards.
        int childIndex = shuffleModeEnabled ? (shuffled.length > 0 ? shuffled[shuffled.length - 1] : -1) : i - 1;
        do {
            Timeline[] timelineArr = this.timelines;
            if (!timelineArr[childIndex].isEmpty()) {
                return timelineArr[childIndex].getLastWindowIndex(shuffleModeEnabled) + this.windowOffsets[childIndex];
            }
            childIndex = getPreviousChildIndex(childIndex, shuffleModeEnabled);
        } while (childIndex != -1);
        return -1;
    }

    @Override // androidx.media3.common.Timeline
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Searching for windowIndex + 1 without inclusion finds the last child whose offset is at
        // most windowIndex, which also skips empty children that share the offset. With offsets
        // [0, 2, 2, 5], window 3 searches for 4, lands on child 2 with offset 2 and asks it for
        // local window 1.
        int childIndex = Util.binarySearchFloor(this.windowOffsets, windowIndex + 1, false, false);
        int windowOffset = this.windowOffsets[childIndex];
        Timeline[] timelineArr = this.timelines;
        // Repeat mode 2 (repeat all) is passed to the child as 0 so the child does not wrap inside
        // itself; wrapping across the whole list happens below.
        int nextWindowIndex = timelineArr[childIndex].getNextWindowIndex(windowIndex - windowOffset, repeatMode != 2 ? repeatMode : 0, shuffleModeEnabled);
        if (nextWindowIndex != -1) {
            return windowOffset + nextWindowIndex;
        }
        int nextChildIndex = getNextChildIndex(childIndex, shuffleModeEnabled);
        // Skips any empty children until it finds one that has a first window.
        while (nextChildIndex != -1 && this.timelines[nextChildIndex].isEmpty()) {
            nextChildIndex = getNextChildIndex(nextChildIndex, shuffleModeEnabled);
        }
        if (nextChildIndex != -1) {
            return this.timelines[nextChildIndex].getFirstWindowIndex(shuffleModeEnabled) + this.windowOffsets[nextChildIndex];
        }
        // When repeat-all runs off the end, playback wraps to the first window of the whole
        // timeline.
        if (repeatMode == 2) {
            return getFirstWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override // androidx.media3.common.Timeline
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        // Uses the same floor search as the window lookups, applied to period offsets.
        int childIndex = Util.binarySearchFloor(this.periodOffsets, periodIndex + 1, false, false);
        int windowOffset = this.windowOffsets[childIndex];
        int periodOffset = this.periodOffsets[childIndex];
        this.timelines[childIndex].getPeriod(periodIndex - periodOffset, period, setIds);
        // The child reports its own window index, so the child's window offset turns it into a
        // global one.
        period.windowIndex += windowOffset;
        if (setIds) {
            Object obj = this.uids[childIndex];
            Object obj2 = period.uid;
            // getClass() makes a null child period uid fail right here with NullPointerException
            // rather than being put into the pair.
            obj2.getClass();
            period.uid = Pair.create(obj, obj2);
        }
        return period;
    }

    @Override // androidx.media3.common.Timeline
    public final Period getPeriodByUid(Object periodUid, Period period) {
        // The caller must pass a uid made by this timeline, a Pair whose first element is a known
        // child uid; no -1 check guards the array access below.
        Pair pair = (Pair) periodUid;
        Object first = pair.first;
        Object second = pair.second;
        Integer num = (Integer) this.uidToIndex.get(first);
        int childIndex = num == null ? -1 : num.intValue();
        int windowOffset = this.windowOffsets[childIndex];
        this.timelines[childIndex].getPeriodByUid(second, period);
        period.windowIndex += windowOffset;
        // The caller's composite uid is restored, because the child call left its own local uid in
        // the period.
        period.uid = periodUid;
        return period;
    }

    @Override // androidx.media3.common.Timeline
    public final int getPeriodCount() {
        return this.totalPeriods;
    }

    @Override // androidx.media3.common.Timeline
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        int childIndex = Util.binarySearchFloor(this.windowOffsets, windowIndex + 1, false, false);
        int windowOffset = this.windowOffsets[childIndex];
        Timeline[] timelineArr = this.timelines;
        // Mirrors getNextWindowIndex: the child is asked without repeat-all, then earlier
        // non-empty children are tried, then repeat-all wraps to the last window overall.
        int previousWindowIndex = timelineArr[childIndex].getPreviousWindowIndex(windowIndex - windowOffset, repeatMode != 2 ? repeatMode : 0, shuffleModeEnabled);
        if (previousWindowIndex != -1) {
            return windowOffset + previousWindowIndex;
        }
        int previousChildIndex = getPreviousChildIndex(childIndex, shuffleModeEnabled);
        while (previousChildIndex != -1 && this.timelines[previousChildIndex].isEmpty()) {
            previousChildIndex = getPreviousChildIndex(previousChildIndex, shuffleModeEnabled);
        }
        if (previousChildIndex != -1) {
            return this.timelines[previousChildIndex].getLastWindowIndex(shuffleModeEnabled) + this.windowOffsets[previousChildIndex];
        }
        if (repeatMode == 2) {
            return getLastWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override // androidx.media3.common.Timeline
    public final Object getUidOfPeriod(int periodIndex) {
        int childIndex = Util.binarySearchFloor(this.periodOffsets, periodIndex + 1, false, false);
        int periodOffset = this.periodOffsets[childIndex];
        return Pair.create(this.uids[childIndex], this.timelines[childIndex].getUidOfPeriod(periodIndex - periodOffset));
    }

    @Override // androidx.media3.common.Timeline
    public final Timeline.Window getWindow(int windowIndex, Timeline.Window timelineWindow, long positionProjectionUs) {
        int childIndex = Util.binarySearchFloor(this.windowOffsets, windowIndex + 1, false, false);
        int windowOffset = this.windowOffsets[childIndex];
        int periodOffset = this.periodOffsets[childIndex];
        this.timelines[childIndex].getWindow(windowIndex - windowOffset, timelineWindow, positionProjectionUs);
        Object obj = this.uids[childIndex];
        // A child with a single window keeps only the child uid; any other child window uid is
        // paired with the child uid so it stays unique across children.
        if (!Timeline.Window.SINGLE_WINDOW_UID.equals(timelineWindow.uid)) {
            obj = Pair.create(obj, timelineWindow.uid);
        }
        timelineWindow.uid = obj;
        // The child's period range is local, so the period offset moves both ends into global
        // numbering.
        timelineWindow.firstPeriodIndex += periodOffset;
        timelineWindow.lastPeriodIndex += periodOffset;
        return timelineWindow;
    }

    @Override // androidx.media3.common.Timeline
    public final int getWindowCount() {
        return this.totalWindows;
    }

    public final int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            ShuffleOrder2 shuffleOrder = this.shuffleOrder;
            // In shuffle mode, finds this child's position in the play order and returns the child
            // after it, or -1 at the end.
            int positionInShuffle = shuffleOrder.indexInShuffled[childIndex] + 1;
            int[] iArr = shuffleOrder.shuffled;
            if (positionInShuffle < iArr.length) {
                return iArr[positionInShuffle];
            }
            return -1;
        }
        int i = childIndex + 1;
        if (i < this.windowCount) {
            return i;
        }
        return -1;
    }

    /**
     * Inverse of getNextChildIndex: returns the child before this one in shuffled or list order,
     * or -1 at the start.
     */
    public final int getPreviousChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            ShuffleOrder2 shuffleOrder = this.shuffleOrder;
            int positionInShuffle = shuffleOrder.indexInShuffled[childIndex] - 1;
            if (positionInShuffle >= 0) {
                return shuffleOrder.shuffled[positionInShuffle];
            }
            return -1;
        }
        if (childIndex > 0) {
            return childIndex - 1;
        }
        return -1;
    }
}
