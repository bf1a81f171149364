/*
 * Presents an ordered list of child timelines as one timeline. Each child gets a base window index
 * and a base period index, which are the sums of the counts of all children before it. A lookup by
 * global index finds the owning child with a floor search over those offsets, asks the child with
 * a local index and shifts the answer back. In shuffle mode, navigation moves between children in
 * ShuffleOrder2 order and within a child in the child's own order, skipping empty children. Period
 * uids pair a child's uid with the child's period uid, so the uid map can trace them back.
 */
package unnamed;

import android.util.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;

/** A concatenated timeline for multiple child timelines. */
public final class ConcatenatedTimeline2 extends Timeline {
    public final Timeline[] timelines;

    public final Object[] uids;
    public final int[] windowOffsets;
    public final int[] periodOffsets;
    /**
     * Maps each child uid to its index; if two children share a uid, the later index wins.
     */
    public final HashMap<Object,Integer> childIndexByUid;
    public final ShuffleOrder2 shuffleOrder;

    public static final int NO_INDEX = 0;
    public final int totalWindows;
    public final int totalPeriods;
    /**
     * The shuffle order's length, which is the number of children and not the number of windows.
     */
    public final int windowCount;

    /**
     * @param timelines The child source timelines.
     * @param shuffleOrder The {@link ShuffleOrder2} whose length equals the number of child timelines.
     */
    public ConcatenatedTimeline2(List<ValueSource3> timelines, ShuffleOrder2 shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        this.windowCount = shuffleOrder.shuffled.length;
        int childCount = timelines.size();
        this.periodOffsets = new int[childCount];
        this.windowOffsets = new int[childCount];
        this.timelines = new Timeline[childCount];
        this.uids = new Object[childCount];
        this.childIndexByUid = new HashMap();
        int index = 0;
        int windowCount = 0;
        int periodCount = 0;
        // Each offset is taken before the child's own counts are added. With window counts 2, 0
        // and 3, windowOffsets becomes {0, 2, 2} and totalWindows is 5, so an empty child shares
        // its offset with the next child.
        for (ValueSource3 timelineSource : timelines) {
            this.timelines[index] = timelineSource.getDescriptor();
            this.windowOffsets[index] = windowCount;
            this.periodOffsets[index] = periodCount;
            windowCount += this.timelines[index].getWindowCount();
            periodCount += this.timelines[index].getPeriodCount();
            this.uids[index] = timelineSource.getValue();
            this.childIndexByUid.put(this.uids[index], index++);
        }
        this.totalWindows = windowCount;
        this.totalPeriods = periodCount;
    }

    @Override
    public final int getWindowCount() {
        return totalWindows;
    }

    @Override
    public final int getPeriodCount() {
        return totalPeriods;
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (windowCount == 0) {
            return -1;
        }
        int firstWindowIndex = shuffleModeEnabled ? shuffleOrder.shuffled[0] : 0;
        // Empty children have no windows, so the search moves to the next child in the chosen
        // order and gives -1 if every remaining child is empty.
        while (timelines[firstWindowIndex].isEmpty()) {
            firstWindowIndex = getNextChildIndex(firstWindowIndex, shuffleModeEnabled);
            if (firstWindowIndex == -1) {
                return -1;
            }
        }
        return windowOffsets[firstWindowIndex] + timelines[firstWindowIndex].getFirstWindowIndex(shuffleModeEnabled);
    }
    /** Returns the child index that follows {@code childIndex} depending on shuffle mode. */

    public final int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            int shuffledIndex = shuffleOrder.indexInShuffled[childIndex];
            return shuffledIndex < shuffleOrder.shuffled.length - 1
                    ? shuffleOrder.shuffled[shuffledIndex + 1]
                    : -1;
        }
        return childIndex < windowCount - 1 ? childIndex + 1 : -1;
    }

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (windowCount == 0) {
            return -1;
        }
        // Starts from the child in the last shuffled slot, or from the highest child index, and
        // walks backwards past empty children.
        int lastWindowIndex = shuffleModeEnabled ? shuffleOrder.shuffled[windowCount - 1] : windowCount - 1;
        while (timelines[lastWindowIndex].isEmpty()) {
            lastWindowIndex = getPreviousChildIndex(lastWindowIndex, shuffleModeEnabled);
            if (lastWindowIndex == -1) {
                return -1;
            }
        }
        return windowOffsets[lastWindowIndex] + timelines[lastWindowIndex].getLastWindowIndex(shuffleModeEnabled);
    }

    /** Returns the child index that precedes {@code childIndex} depending on shuffle mode. */

    public final int getPreviousChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            int shuffledIndex = shuffleOrder.indexInShuffled[childIndex];
            return shuffledIndex > 0 ? shuffleOrder.shuffled[shuffledIndex - 1] : -1;
        }
        return childIndex > 0 ? childIndex - 1 : -1;
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Find next non-empty child.
        int childIndex = Util.binarySearchFloor(windowOffsets, windowIndex + 1, false, false);
        // The floor search on windowIndex + 1, excluding equal values, finds the last child whose
        // offset is at most windowIndex. With offsets {0, 2, 2}, window 2 maps to child 2 and not
        // to the empty child 1.
        int firstWindowInChild = windowOffsets[childIndex];
        // Repeat mode 2 is Media3's repeat-all. It is passed to the child as 0 so the child does
        // not wrap inside itself; wrapping is handled across the whole concatenation below.
        int nextWithinChildIndex =
                timelines[childIndex].getNextWindowIndex(
                        windowIndex - firstWindowInChild,
                        repeatMode == 2 ? 0 : repeatMode,
                        shuffleModeEnabled);
        if (nextWithinChildIndex != -1) {
            return firstWindowInChild + nextWithinChildIndex;
        }
        // When the child has no next window, the result is the first window of the next non-empty
        // child.
        int nextChildIndex = getNextChildIndex(childIndex, shuffleModeEnabled);
        while (nextChildIndex != -1 && timelines[nextChildIndex].isEmpty()) {
            nextChildIndex = getNextChildIndex(nextChildIndex, shuffleModeEnabled);
        }
        if (nextChildIndex != -1) {
            return windowOffsets[nextChildIndex] + timelines[nextChildIndex].getFirstWindowIndex(shuffleModeEnabled);
        }
        // Only repeat-all wraps around to the first window; any other mode ends with -1.
        if (repeatMode == 2) {
            return getFirstWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Find previous non-empty child.
        int childIndex = Util.binarySearchFloor(windowOffsets, windowIndex + 1, false, false);
        int firstWindowInChild = windowOffsets[childIndex];
        int previousWithinChildIndex =
                timelines[childIndex].getPreviousWindowIndex(
                        windowIndex - firstWindowInChild,
                        repeatMode == 2 ? 0 : repeatMode,
                        shuffleModeEnabled);
        if (previousWithinChildIndex != -1) {
            return firstWindowInChild + previousWithinChildIndex;
        }
        // Mirrors getNextWindowIndex: the result is the last window of the previous non-empty
        // child or, under repeat-all, the last window overall.
        int previousChildIndex = getPreviousChildIndex(childIndex, shuffleModeEnabled);
        while (previousChildIndex != -1 && timelines[previousChildIndex].isEmpty()) {
            previousChildIndex = getPreviousChildIndex(previousChildIndex, shuffleModeEnabled);
        }
        if (previousChildIndex != -1) {
            return windowOffsets[previousChildIndex] + timelines[previousChildIndex].getLastWindowIndex(shuffleModeEnabled);
        }
        if (repeatMode == 2) {
            return getLastWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
        int childIndex = Util.binarySearchFloor(windowOffsets, windowIndex + 1, false, false);
        int firstWindowInChild = windowOffsets[childIndex];
        int firstPeriodInChild = periodOffsets[childIndex];
        timelines[childIndex].getWindow(windowIndex - firstWindowInChild, window, defaultPositionProjectionUs);
        Object uid = this.uids[childIndex];
        // A child window with the single-window uid is identified by the child uid alone; any
        // other window uid is paired with the child uid.
        if (!Timeline.Window.SINGLE_WINDOW_UID.equals(window.uid)) {
            uid = Pair.create(uid, window.uid);
        }
        window.uid = uid;
        // The child reports period indices local to itself, and adding the child's period offset
        // makes them global.
        window.firstPeriodIndex += firstPeriodInChild;
        window.lastPeriodIndex += firstPeriodInChild;
        return window;
    }

    @Override
    public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        int childIndex = Util.binarySearchFloor(periodOffsets, periodIndex + 1, false, false);
        int firstWindowInChild = windowOffsets[childIndex];
        int firstPeriodInChild = periodOffsets[childIndex];
        timelines[childIndex].getPeriod(periodIndex - firstPeriodInChild, period, setIds);
        period.windowIndex += firstWindowInChild;
        if (setIds) {
            Object uid = uids[childIndex];
            // With setIds, the child must have set a uid, and a null uid throws here.
            // Period uids pair the child uid with the child period uid, the form getPeriodByUid and
            // getIndexOfPeriod take apart.
            period.uid = Pair.create(uid, Objects.requireNonNull(period.uid));
        }
        return period;
    }

    @Override
    public final Timeline.Period getPeriodByUid(Object uid, Timeline.Period period) {
        // uid must be a Pair whose first element is a known child uid, as built by getPeriod or
        // getUidOfPeriod. The returned period keeps the full pair as its uid.
        Pair<?, ?> childUidAndChildUid = (Pair<?, ?>) uid;
        Object childUid = childUidAndChildUid.first;
        Object periodUid = childUidAndChildUid.second;
        Integer boxedIndex = childIndexByUid.get(childUid);
        int childIndex = boxedIndex == null ? -1 : boxedIndex;
        int firstWindowInChild = windowOffsets[childIndex];
        timelines[childIndex].getPeriodByUid(periodUid, period);
        period.windowIndex += firstWindowInChild;
        period.uid = uid;
        return period;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Returns -1 for a uid that is not a Pair, that names no known child, or that the child
        // cannot find. Otherwise the child's index is shifted: with periodOffsets {0, 3}, inner
        // index 1 of child 1 gives 4.
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Pair<?, ?> childUidAndChildUid = (Pair<?, ?>) uid;
        Object childUid = childUidAndChildUid.first;
        Object periodUid = childUidAndChildUid.second;
        Integer boxedIndex = childIndexByUid.get(childUid);
        int childIndex = boxedIndex == null ? -1 : boxedIndex;
        if (childIndex == -1) {
            return -1;
        }
        int innerPeriodIndex = timelines[childIndex].getIndexOfPeriod(periodUid);
        return innerPeriodIndex == -1 ? -1 : periodOffsets[childIndex] + innerPeriodIndex;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        int childIndex = Util.binarySearchFloor(periodOffsets, periodIndex + 1, false, false);
        int firstPeriodInChild = periodOffsets[childIndex];
        Object periodUid = timelines[childIndex].getUidOfPeriod(periodIndex - firstPeriodInChild);
        // Unlike window uids in getWindow, period uids are always paired, even for single-period
        // children.
        return Pair.create(uids[childIndex], periodUid);
    }
}
