/*
 * Describes a non-empty selection of tracks from one TrackGroup. The chosen formats are sorted
 * with a comparator, and each sorted format is then mapped back to its position in the group.
 * Accessors translate between a position in the selection and a group index. equals and hashCode
 * depend only on the group instance and that index array, and getSelectedFormat calls reset()
 * before returning the first sorted format.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import java.util.Arrays;
import androidx.media3.common.Format;

public abstract class BaseTrackSelection2 implements PlayerControl {
    /**
     * Zero means not yet computed; a hash that really is zero is recomputed on every call, with
     * the same result.
     */
    public int hashCodeCache;

    public final TrackGroup trackGroup;
    public final int trackCount;
    public final Format[] formats;
    public final int[] trackIndices;

    public BaseTrackSelection2(TrackGroup trackGroup, int[] tracks) {
        // An empty tracks array fails this check before any field is set.
        StateChecks.checkState(tracks.length > 0);
        trackGroup.getClass();
        this.trackGroup = trackGroup;
        this.trackCount = tracks.length;
        this.formats = new Format[this.trackCount];
        for (int i2 = 0; i2 < tracks.length; i2++) {
            this.formats[i2] = trackGroup.formats[tracks[i2]];
        }
        // Sorting comes before the index mapping below, so trackIndices follow the sorted order
        // rather than the caller's order.
        Arrays.sort(this.formats, new com.google.android.exoplayer2.trackselection.b(9));
        this.trackIndices = new int[this.trackCount];
        // Map each sorted format back to its index in the group, -1 if absent.
        for (int i3 = 0; i3 < this.trackCount; i3++) {
            int[] iArr = this.trackIndices;
            Format sourceHolder3 = this.formats[i3];
            int i = -1;
            for (int i4 = 0; i4 < trackGroup.formats.length; i4++) {
                // Formats are matched by reference, so a format object that appears twice in the
                // group always maps to its first position.
                if (sourceHolder3 == trackGroup.formats[i4]) {
                    i = i4;
                    break;
                }
            }
            iArr[i3] = i;
        }
        long[] longs = new long[this.trackCount];
    }

    @Override
    public void enable() {
    }

    @Override
    public void disable() {
    }

    @Override
    public final TrackGroup getFormat() {
        return this.trackGroup;
    }

    @Override
    public final Format getFormat(int i) {
        return this.formats[i];
    }

    @Override
    public final int getIndexInTrackGroup(int i) {
        return this.trackIndices[i];
    }

    @Override
    public final Format getSelectedFormat() {
        reset();
        return this.formats[0];
    }

    @Override
    public final int hashCode() {
        if (this.hashCodeCache == 0) {
            // Combines the group's identity hash with the index contents, which matches equals
            // comparing the group by reference.
            this.hashCodeCache = Arrays.hashCode(this.trackIndices) + (System.identityHashCode(this.trackGroup) * 31);
        }
        return this.hashCodeCache;
    }

    @Override
    public final int indexOf(int i) {
        for (int i2 = 0; i2 < this.trackCount; i2++) {
            if (this.trackIndices[i2] == i) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final int length() {
        return this.trackIndices.length;
    }

    @Override
    public void onPlaybackSpeed(float f) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            BaseTrackSelection2 baseTrackSelection2 = (BaseTrackSelection2) obj;
            // Two selections are equal only with the same runtime class, the same group object and
            // the same indices in the same order.
            if (this.trackGroup != baseTrackSelection2.trackGroup || !Arrays.equals(this.trackIndices, baseTrackSelection2.trackIndices)) {
                return false;
            }
        }
        return true;
    }
}
