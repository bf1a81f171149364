/*
 * Sniffs and reads a stream of audio frames marked by 16-bit sync words. sniff checks the start of
 * the input. init registers the reader's tracks with an unseekable seek map. read pushes raw
 * chunks of up to 16384 bytes to an AdtsPayloadReader, which does all frame parsing across chunks.
 * seek clears headerWritten, so the next read announces a new packet before it feeds data.
 */
package unnamed;

import java.io.IOException;
import androidx.media3.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class AdtsExtractor implements Extractor {
    /**
     * Set by the first read after construction or after a seek, so packetStarted is called once
     * per run of reads.
     */
    public boolean headerWritten;
    public final ParsableByteArray packetBuffer = new ParsableByteArray(16384);
    public final AdtsPayloadReader reader = new AdtsPayloadReader(1);

    @Override
    public final void seek(long j, long j2) {
        this.headerWritten = false;
        this.reader.seek();
    }

    @Override
    public final int read(ExtractorInput extractorInput, StableIdSource stableIdSource) throws IOException {
        ParsableByteArray headerBuffer = this.packetBuffer;
        // End of input is passed on as -1. Any other count becomes the readable window through
        // setPosition and setLimit, so bytes left from an earlier chunk past that count are not
        // consumed.
        int read = extractorInput.read(headerBuffer.getData(), 0, 16384);
        if (read == -1) {
            return -1;
        }
        headerBuffer.setPosition(0);
        headerBuffer.setLimit(read);
        if (!this.headerWritten) {
            this.reader.packetStarted(4, 0L);
            this.headerWritten = true;
        }
        this.reader.consume(headerBuffer);
        return 0;
    }

    @Override
    public final void init(TaskCallback2 taskCallback2) {
        IdGenerator2 idGenerator2 = new IdGenerator2(0, 1, 1);
        this.reader.createTracks(taskCallback2, idGenerator2);
        taskCallback2.endTracks();
        taskCallback2.setSeekMap(new androidx.media3.extractor.SeekMap.Unseekable(-9223372036854775807L));
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        ParsableByteArray headerBuffer = new ParsableByteArray(10);
        int startPosition = 0;
        // Each outer pass peeks 10 bytes. A tag header is skipped and the pass repeats, so stacked
        // tags are passed over before frame scanning begins at startPosition.
        while (true) {
            StreamExtractorInput streamInput = (StreamExtractorInput) input;
            streamInput.peekFullyOptional(headerBuffer.getData(), 0, 10, false);
            headerBuffer.setPosition(0);
            // leading ID3 tags are skipped before looking for frames
            if (headerBuffer.readUnsignedInt24() != 4801587) {
                streamInput.bufferPos = 0;
                streamInput.skipFullyOptional(startPosition, false);
                int validFrames = 0;
                int position = startPosition;
                while (true) {
                    streamInput.peekFullyOptional(headerBuffer.getData(), 0, 7, false);
                    headerBuffer.setPosition(0);
                    int syncWord = headerBuffer.readUnsignedShort();
                    // On a mismatch the scan moves one byte forward and resets the frame count.
                    // After 8192 bytes past the tags without a match, sniff returns false.
                    if (syncWord != 44096 && syncWord != 44097) {
                        streamInput.bufferPos = 0;
                        position++;
                        if (position - startPosition >= 8192) {
                            return false;
                        }
                        streamInput.skipFullyOptional(position, false);
                        validFrames = 0;
                        continue;
                    }
                    // Four sync words in a row are enough, and the fourth frame's length is never
                    // computed.
                    if (++validFrames >= 4) {
                        return true;
                    }
                    byte[] data = headerBuffer.getData();
                    int frameSize;
                    if (data.length < 7) {
                        frameSize = -1;
                    } else {
                        int headerSize = 7;
                        // The length comes from bytes 2-3. The value 65535 means a 24-bit length
                        // in bytes 4-6 with a 7-byte header; otherwise the header is 4 bytes.
                        // Example: 0x01 0x00 gives 256 + 4 = 260, or 262 with the second sync
                        // value.
                        int length = (data[2] & 255) << 8 | (data[3] & 255);
                        if (length == 65535) {
                            length = (data[4] & 255) << 16 | (data[5] & 255) << 8 | (data[6] & 255);
                        } else {
                            headerSize = 4;
                        }
                        if (syncWord == 44097) {
                            headerSize += 2;
                        }
                        frameSize = length + headerSize;
                    }
                    if (frameSize == -1) {
                        return false;
                    }
                    // The seven peeked header bytes are subtracted from the frame size.
                    streamInput.skipFullyOptional(frameSize - 7, false);
                }
            }
            // After the three matched bytes, skipping 3 reaches offset 6, where the 4-byte
            // synchsafe size sits. startPosition then grows by that size plus the 10-byte header.
            headerBuffer.skipBytes(3);
            int tagSize = headerBuffer.readSynchSafeInt();
            startPosition += tagSize + 10;
            streamInput.skipFullyOptional(tagSize, false);
        }
    }

    @Override
    public final void release() {
    }
}
