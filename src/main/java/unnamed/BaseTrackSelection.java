/*
 * Holds a fixed selection of tracks from one TrackGroup, with their formats ordered by falling
 * bitrate and c mapping each sorted position back to its index in the group. Two selections are
 * equal only when they share the same group instance and the same index order. hashCode caches its
 * value in e.
 */
package unnamed;

import java.util.Arrays;
import androidx.media3.common.TrackGroup;

public abstract class BaseTrackSelection implements TrackSelectionLifecycle {
    public final androidx.media3.common.Format[] formats;
    public final int length;
    public final int[] c;
    public final TrackGroup a;
    public int e;

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void d() {
    }

    public BaseTrackSelection(TrackGroup trackGroup, int[] tracks) {
        // An empty track array throws IllegalArgumentException.
        com.google.common.base.Preconditions.checkArgument(tracks.length > 0);
        // Throws NullPointerException at once for a null group.
        trackGroup.getClass();
        this.a = trackGroup;
        this.length = tracks.length;
        this.formats = new androidx.media3.common.Format[this.length];
        androidx.media3.common.Format[] groupFormats = trackGroup.d;
        int i = 0;
        // Each entry of tracks must be a valid index into the group's formats, or this throws
        // ArrayIndexOutOfBoundsException.
        while (i < tracks.length) {
            this.formats[i] = groupFormats[tracks[i]];
            i++;
        }
        // Sorts with the highest bitrate first: bitrates 500 and 2000 end up in the order 2000,
        // 500.
        Arrays.sort(this.formats, (f1, f2) -> f2.bitrate - f1.bitrate);
        this.c = new int[this.length];
        for (int position = 0; position < this.length; position++) {
            androidx.media3.common.Format format = this.formats[position];
            // Index of the sorted format within the group, matched by identity
            int index = 0;
            while (true) {
                if (index >= groupFormats.length) {
                    index = -1;
                    break;
                }
                if (format == groupFormats[index]) {
                    break;
                }
                index++;
            }
            // Example: group formats A (1000), B (3000) and C (2000) with tracks {0, 2} sort to C,
            // A, giving c = {2, 0}. A track listed twice maps both positions to its first match.
            this.c[position] = index;
        }
        long[] values = new long[this.length];
    }

    @Override
    public final int hashCode() {
        // Zero marks the hash as not yet computed, so a hash that really is 0 is recomputed on
        // each call.
        if (this.e == 0) {
            this.e = Arrays.hashCode(this.c) + System.identityHashCode(this.a) * 31;
        }
        return this.e;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseTrackSelection baseTrackSelection = (BaseTrackSelection) obj;
        // The group is compared by reference, matching the identity hash used in hashCode.
        if (this.a != baseTrackSelection.a || !Arrays.equals(this.c, baseTrackSelection.c)) {
            return false;
        }
        return true;
    }
}
