/*
 * Holds timestamp-search state for one of two media library families, chosen by type: 1 uses
 * com.google.android.exoplayer2 classes, any other value uses androidx.media3 ones. shifter and
 * buffer are typed Object so either family fits, and callers must pair the type with the matching
 * finish method. finishHeaderRead casts to the exoplayer2 buffer and finishPacketRead to the
 * media3 one; a mismatch throws ClassCastException. Both finish methods empty the buffer, set
 * finished and reset the input's peek position.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class TimestampedBuffer {
    public final int type;
    public final Object shifter;
    public final int searchBytes;
    public final Object buffer;
    public boolean finished;
    public boolean firstFound;
    public boolean lastFound;
    public long firstTime;
    public long lastTime;
    public long duration;

    public TimestampedBuffer(int type) {
        this.type = type;
        if (type != 1) {
            this.searchBytes = 112800;
            this.shifter = new androidx.media3.common.util.TimestampAdjuster(0L);
            // Both branches use the same search size and start all three times at
            // -9223372036854775807L until they are set.
            this.firstTime = -9223372036854775807L;
            this.lastTime = -9223372036854775807L;
            this.duration = -9223372036854775807L;
            this.buffer = new androidx.media3.common.util.ParsableByteArray();
            return;
        }
        this.searchBytes = 112800;
        this.shifter = new com.google.android.exoplayer2.util.TimestampAdjuster(0L);
        this.firstTime = -9223372036854775807L;
        this.lastTime = -9223372036854775807L;
        this.duration = -9223372036854775807L;
        this.buffer = new ParsableByteArray();
    }

    public final void finishHeaderRead(com.google.android.exoplayer2.extractor.ExtractorInput mediaInput) {
        ParsableByteArray headerBuffer = (ParsableByteArray) this.buffer;
        byte[] bytes = com.google.android.exoplayer2.util.Util.EMPTY_BYTE_ARRAY;
        headerBuffer.reset(bytes, bytes.length);
        this.finished = true;
        mediaInput.resetPeekPosition();
    }

    public final void finishPacketRead(androidx.media3.extractor.ExtractorInput streamInput) {
        byte[] bytes = androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY;
        androidx.media3.common.util.ParsableByteArray packetBuffer = (androidx.media3.common.util.ParsableByteArray) this.buffer;
        packetBuffer.reset(bytes, bytes.length);
        this.finished = true;
        streamInput.resetPeekPosition();
    }

    public final long getDuration() {
        // Both branches return duration, so type does not change the result.
        switch (this.type) {
            case 0:
                return this.duration;
            default:
                return this.duration;
        }
    }
}
