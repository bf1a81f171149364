/*
 * Indexes timed subtitle cues for lookup by playback time. The constructor stores each cue's start
 * and end in one interleaved array and keeps a sorted copy of all those times as the event
 * timeline. findIndex, getOffset and size work on that sorted copy, while getItems scans the
 * interleaved array to collect the cues active at a given time.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import android.graphics.Bitmap;
import android.text.Layout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CueTimeline implements IndexLookup {
    public final List<TimedCue> cues;
    public final long[] interleavedTimes;
    public final long[] sortedEnds;

    public CueTimeline(ArrayList arrayList) {
        this.cues = Collections.unmodifiableList(new ArrayList(arrayList));
        // Slot 2i holds cue i's start and slot 2i+1 its end. For example, cues [0,10) and [5,15)
        // give [0,10,5,15], and the sorted copy is [0,5,10,15].
        this.interleavedTimes = new long[arrayList.size() * 2];
        for (int i = 0; i < arrayList.size(); i++) {
            TimedCue timedCue = (TimedCue) arrayList.get(i);
            int i2 = i * 2;
            long[] jArr = this.interleavedTimes;
            jArr[i2] = timedCue.startTime;
            jArr[i2 + 1] = timedCue.endTime;
        }
        long[] jArr2 = this.interleavedTimes;
        long[] jArrCopyOf = Arrays.copyOf(jArr2, jArr2.length);
        this.sortedEnds = jArrCopyOf;
        Arrays.sort(jArrCopyOf);
    }

    @Override
    public final int findIndex(long j) {
        long[] jArr = this.sortedEnds;
        int iBinarySearch = ArrayUtil.binarySearch(jArr, j, false);
        // A search result at or past the end of the array is reported as -1.
        if (iBinarySearch < jArr.length) {
            return iBinarySearch;
        }
        return -1;
    }

    @Override
    public final List getItems(long j) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < this.cues.size(); i++) {
            // The start is inclusive and the end exclusive, so for a cue covering [0,10) a query
            // at 10 leaves that cue out.
            if (this.interleavedTimes[i * 2] <= j && j < this.interleavedTimes[(i * 2) + 1]) {
                TimedCue timedCue = this.cues.get(i);
                Cue bitmapCue = timedCue.cue;
                // -3.4028235E38f is ExoPlayer's Cue.DIMEN_UNSET. Cues without a line position are
                // collected for automatic placement, and all others are returned as they are.
                if (bitmapCue.line == -3.4028235E38f) {
                    arrayList2.add(timedCue);
                } else {
                    arrayList.add(bitmapCue);
                }
            }
        }
        Collections.sort(arrayList2, new SortComparator2(7));
        for (int i2 = 0; i2 < arrayList2.size(); i2++) {
            Cue bitmapCue2 = ((TimedCue) arrayList2.get(i2)).cue;
            CharSequence text = bitmapCue2.text;
            Bitmap bitmap = bitmapCue2.bitmap;
            Layout.Alignment textAlignment = bitmapCue2.textAlignment;
            Layout.Alignment multiRowAlignment = bitmapCue2.multiRowAlignment;
            int lineAnchor = bitmapCue2.lineAnchor;
            float position = bitmapCue2.position;
            int positionAnchor = bitmapCue2.positionAnchor;
            int textSizeType = bitmapCue2.textSizeType;
            float textSize = bitmapCue2.textSize;
            float size = bitmapCue2.size;
            float bitmapHeight = bitmapCue2.bitmapHeight;
            boolean windowColorSet = bitmapCue2.windowColorSet;
            int windowColor = bitmapCue2.windowColor;
            int verticalType = bitmapCue2.verticalType;
            float shearDegrees = bitmapCue2.shearDegrees;
            // Each unplaced cue is copied with line -1 - i2 and line type 1, so after sorting the
            // first gets line -1, the next -2, and so on.
            arrayList.add(new Cue(text, textAlignment, multiRowAlignment, bitmap, (-1) - i2, 1, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees));
        }
        return arrayList;
    }

    @Override
    public final long getOffset(int i) {
        // Offsets are the sorted times, so index 0 is the earliest start or end of any cue.
        Sink.checkArgument(i >= 0);
        long[] jArr = this.sortedEnds;
        Sink.checkArgument(i < jArr.length);
        return jArr[i];
    }

    @Override
    public final int size() {
        return this.sortedEnds.length;
    }
}
