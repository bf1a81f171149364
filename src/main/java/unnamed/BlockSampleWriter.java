/*
 * Turns raw fixed-size audio blocks into timed samples on a TrackOutput. readInto copies bytes
 * until about a tenth of a second is buffered. It then commits every whole block as one key-frame
 * sample, timestamped from the last onTimestamp position plus the blocks written since then.
 * onTimestamp zeroes both counters, so each new position starts a fresh timeline. onIndexedValue
 * publishes a seek map to the ExtractorOutput and declares the output format built in the
 * constructor.
 */
package unnamed;

import java.io.IOException;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;

public final class BlockSampleWriter implements ChunkHandler {
    public int bufferedBytes;
    public final androidx.media3.common.Format outputFormat;
    public final BitReader format;
    public final TrackOutput output;
    public final int flushThreshold;
    public final ExtractorOutput source;
    public long writtenBlocks;
    public long position;

    public BlockSampleWriter(ExtractorOutput source, TrackOutput output, BitReader format, String mimeType, int encoding) throws CodedIOException {
        this.source = source;
        this.output = output;
        this.format = format;
        // Expected bytes per block from the header; for example, 16-bit stereo gives (16 * 2) / 8
        // = 4, and any other header blockSize is rejected.
        int blockSize = (format.bitsPerSample * format.channelCount) / 8;
        int actualBlockSize = format.blockSize;
        if (actualBlockSize != blockSize) {
            throw CodedIOException.ofCause("Expected block size: " + blockSize + "; got: " + actualBlockSize, null);
        }
        int sampleRate = format.sampleRate;
        int bytesPerSecond = sampleRate * blockSize;
        // Flush size is one tenth of a second of data but never less than one block; at 44100 Hz
        // with 4-byte blocks that is 176400 / 10 = 17640 bytes (4410 blocks).
        this.flushThreshold = Math.max(blockSize, (bytesPerSecond * 1) / 10);
        MediaFormatBuilder mediaFormatBuilder = new MediaFormatBuilder();
        mediaFormatBuilder.sampleMimeType = mimeType;
        // Bit rate in bits per second, for example 176400 * 8 = 1411200, which is stored in two
        // builder fields alongside the threshold and stream values.
        int bitrate = bytesPerSecond * 8;
        mediaFormatBuilder.maxInputSize = bitrate;
        mediaFormatBuilder.width = bitrate;
        mediaFormatBuilder.height = this.flushThreshold;
        mediaFormatBuilder.colorInfo = format.channelCount;
        mediaFormatBuilder.encoderDelay = sampleRate;
        mediaFormatBuilder.encoderPadding = encoding;
        this.outputFormat = new androidx.media3.common.Format(mediaFormatBuilder);
    }

    @Override
    public final void onTimestamp(long timestamp) {
        this.position = timestamp;
        this.bufferedBytes = 0;
        this.writtenBlocks = 0L;
    }

    @Override
    public final boolean readInto(SeekableInput seekableInput, long bytesLeft) throws IOException {
        boolean result;
        while (true) {
            result = true;
            // Stops when this call's byte budget is spent or a full flush size is already
            // buffered.
            if (bytesLeft <= 0 || this.bufferedBytes >= this.flushThreshold) {
                break;
            }
            int min = (int) Math.min(this.flushThreshold - this.bufferedBytes, bytesLeft);
            // With end-of-input allowed, -1 signals the input ended, so the budget is zeroed to
            // leave the loop.
            int read = this.output.sampleData(seekableInput, min, true);
            if (read == -1) {
                bytesLeft = 0;
            } else {
                this.bufferedBytes += read;
                bytesLeft -= read;
            }
        }
        BitReader bitReader = this.format;
        int blockSize = bitReader.blockSize;
        // Only whole blocks are committed; with 17642 bytes buffered and 4-byte blocks, 4410
        // blocks (17640 bytes) go out and 2 bytes stay pending.
        int blocks = this.bufferedBytes / blockSize;
        if (blocks > 0) {
            // Each block is one sample frame, so the offset is writtenBlocks * 1e6 / sampleRate;
            // 4410 prior blocks at 44100 Hz add 100000 us.
            long timeUs = this.position + ArrayUtil.scaleLargeValue(this.writtenBlocks, 1000000L, bitReader.sampleRate);
            int size = blocks * blockSize;
            int remaining = this.bufferedBytes - size;
            // Flag 1 marks a key frame, and the offset argument counts the leftover partial-block
            // bytes already appended after this sample's data.
            this.output.sampleMetadata(timeUs, 1, size, remaining, null);
            this.writtenBlocks += blocks;
            this.bufferedBytes = remaining;
        }
        // Returns false while bytes of this call's budget remain, so the caller keeps calling; it
        // returns true once the budget is consumed or input ended.
        if (bytesLeft > 0) {
            result = false;
        }
        return result;
    }

    @Override
    public final void onIndexedValue(int startPosition, long endPosition) {
        // The seek map is built from the header and the given byte range and handed to the output
        // before the track format is declared.
        BlockSeekMap seekMap = new BlockSeekMap(this.format, 1, startPosition, endPosition);
        this.source.p(seekMap);
        this.output.format(this.outputFormat);
    }
}
