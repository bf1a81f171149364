/*
 * Seek map over an Ogg stream. It estimates a byte position by linear interpolation between the
 * seeker's start and end offsets, using the granule reached at the target time.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

public final class ChunkSeekMap implements SeekableTimeline {
    public final OggSeeker oggSeeker;

    public ChunkSeekMap(OggSeeker oggSeeker) {
        this.oggSeeker = oggSeeker;
    }

    @Override
    public final SeekPoints2 getSeekPoints(long j) {
        OggSeeker oggSeeker = this.oggSeeker;
        long granule = oggSeeker.source.convertTimeToGranule(j);
        long startOffset = oggSeeker.startOffset;
        long endOffset = oggSeeker.endOffset;
        // Backs off 30000 bytes, then clamps to [start, end - 1]. With start 0, end 1000000 and a
        // granule halfway, this gives 470000. Granule 0 gives -30000, clamped to 0.
        // oggSeeker.durationUs must be nonzero.
        long position = Util.constrainValue((endOffset - startOffset) * granule / oggSeeker.durationUs + startOffset - 30000L, startOffset, endOffset - 1L);
        SeekPoint seekPoint = new SeekPoint(j, position);
        return new SeekPoints2(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        OggSeeker oggSeeker = this.oggSeeker;
        return oggSeeker.source.convertGranuleToTime(oggSeeker.durationUs);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
