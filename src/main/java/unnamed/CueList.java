/*
 * Presents its cues, one or none, as a timeline with exactly one event at time 0, which getCount
 * and getOffset report even for EMPTY.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class CueList implements IndexLookup {
    public static final CueList EMPTY = new CueList();
    public final List cues;

    public CueList(com.google.android.exoplayer2.text.Cue bitmapCue) {
        this.cues = Collections.singletonList(bitmapCue);
    }

    public CueList() {
        this.cues = Collections.emptyList();
    }

    @Override
    public final int findIndex(long j) {
        // A negative time gets 0 because the only event still lies ahead; from 0 on there is no
        // later event, so -1.
        return j >= 0 ? -1 : 0;
    }

    @Override
    public final List getItems(long j) {
        return j >= 0 ? this.cues : Collections.emptyList();
    }

    @Override
    public final long getOffset(int i) {
        com.google.common.base.Preconditions.checkArgument(i == 0);
        return 0L;
    }

    @Override
    public final int getCount() {
        return 1;
    }
}
