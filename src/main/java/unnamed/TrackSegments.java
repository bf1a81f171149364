/*
 * Immutable pair of a start time in microseconds and the list of segments that follow it.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class TrackSegments {
    public final long startTimeUs;
    public final List segments;

    public TrackSegments(ImmutableList immutableArrayList, long j) {
        this.startTimeUs = j;
        this.segments = immutableArrayList;
    }
}
