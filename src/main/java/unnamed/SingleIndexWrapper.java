/*
 * Track selection fixed to the single track index i of the given group, with a reset that does
 * nothing.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

public final class SingleIndexWrapper extends BaseTrackSelection2 {
    public SingleIndexWrapper(int i, TrackGroup mediaFormat, int i2) {
        super(mediaFormat, new int[]{i});
    }

    @Override
    public final void reset() {
    }
}
