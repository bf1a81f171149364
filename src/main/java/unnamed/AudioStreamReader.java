/*
 * Parses FLAC packets for the FrameScheduler base. readHeaders builds stream metadata from the
 * first packet and rebuilds it with a seek table when a type-3 packet arrives. It ends the header
 * phase at the first packet whose first byte is 0xFF. readPayloadSize reads the block size of such
 * frame packets. reset(true) clears the metadata and the seek state, so the next packet counts as
 * the first header again.
 */
package unnamed;

import java.util.Arrays;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

public final class AudioStreamReader extends FrameScheduler {

    public FlacStreamMetadata streamHeader;

    public PendingSeekState pendingSeekState;

    @Override
    public final long readPayloadSize(ParsableByteArray buffer) {
        byte[] bArr = buffer.getData();
        // Only frame packets, whose first byte is 0xFF (-1 as a signed byte), have a size; -1 is
        // returned for every other packet.
        if (bArr[0] != -1) {
            return -1L;
        }
        // The block-size code is the high nibble of the third byte; for example, 0x69 gives 6.
        int i2 = (bArr[2] & 255) >> 4;
        // Block size codes 6 and 7 need four header bytes and the coded sample number skipped
        // before the size is read.
        if (i2 == 6 || i2 == 7) {
            buffer.skipBytes(4);
            buffer.readUtf8EncodedLong();
        }
        int blockSize = AwarenessInstallChecker.readBlockSize(i2, buffer);
        // Rewinds the buffer, because the skips and reads above moved its position.
        buffer.setPosition(0);
        return blockSize;
    }

    /**
     * Returns true while the header phase continues and false only at the first frame packet.
     */
    @Override
    public final boolean readHeaders(ParsableByteArray buffer, long j, AnimationListener holder) {
        byte[] bArr = buffer.getData();
        FlacStreamMetadata streamHeader = this.streamHeader;
        if (streamHeader == null) {
            // The first packet seeds the metadata from its bytes at offset 17 and the holder's
            // format from bytes 9 up to the limit.
            FlacStreamMetadata streamHeader2 = new FlacStreamMetadata(bArr, 17);
            this.streamHeader = streamHeader2;
            holder.format = streamHeader2.parse(Arrays.copyOfRange(bArr, 9, buffer.limit()), null);
            return true;
        }
        byte b2 = bArr[0];
        // When the low seven bits of the first byte equal 3, the packet carries a seek table;
        // every other metadata field is copied unchanged into the rebuilt object.
        if ((b2 & Byte.MAX_VALUE) == 3) {
            FlacStreamMetadata.SeekTable streamInfoReadFormat = CidResolver.readFormat(buffer);
            FlacStreamMetadata streamHeader3 = new FlacStreamMetadata(streamHeader.codec, streamHeader.channels, streamHeader.sampleRate, streamHeader.bitsPerSample, streamHeader.frameCount, streamHeader.duration, streamHeader.bitRate, streamHeader.extra, streamInfoReadFormat, streamHeader.flags);
            this.streamHeader = streamHeader3;
            PendingSeekState pendingSeekState = new PendingSeekState();
            pendingSeekState.header = streamHeader3;
            pendingSeekState.streamInfo = streamInfoReadFormat;
            // -1 marks the seek time and the seek position as not yet known.
            pendingSeekState.seekTimeUs = -1L;
            pendingSeekState.seekPosition = -1L;
            this.pendingSeekState = pendingSeekState;
            return true;
        }
        // Any other non-frame packet is passed over and changes no state.
        if (b2 != -1) {
            return true;
        }
        PendingSeekState pendingSeekState2 = this.pendingSeekState;
        if (pendingSeekState2 != null) {
            // Any pending seek state takes the given time and is handed to the holder once frames
            // begin.
            pendingSeekState2.seekTimeUs = j;
            holder.seekState = pendingSeekState2;
        }
        ((Format) holder.format).getClass();
        return false;
    }

    @Override
    public final void reset(boolean z) {
        super.reset(z);
        // Only a full reset drops the parsed headers; with false they stay in place.
        if (z) {
            this.streamHeader = null;
            this.pendingSeekState = null;
        }
    }

    public AudioStreamReader(int i2) {
        super(i2);
    }
}
