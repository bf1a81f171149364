/*
 * Holds at most one cue, active from time 0 onward, with 0 as its single event time. Before 0, the
 * cue list is empty and the next event index is 0.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.util.Assertions;

public final class CueList2 implements vr8 {
    public static final CueList2 EMPTY = new CueList2();
    public final List<xl1> cues;

    public CueList2(xl1 cue) {
        cues = Collections.singletonList(cue);
    }

    public CueList2() {
        cues = Collections.emptyList();
    }

    @Override
    public final int a(long timestamp) {
        // Index of the first event time after timestamp: 0 before time 0, and -1 once no event
        // remains.
        return timestamp < 0 ? 0 : -1;
    }

    @Override
    public final long b(int index) {
        // Only index 0 exists, matching the count of 1 from d.
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public final List c(long timestamp) {
        return timestamp >= 0 ? cues : Collections.<xl1>emptyList();
    }

    @Override
    public final int d() {
        return 1;
    }
}
