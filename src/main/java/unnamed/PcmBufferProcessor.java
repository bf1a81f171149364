/*
 * Trims a set number of frames from the start and end of a PCM stream. After the first flush
 * following a configure, the first trimStartFrames frames are skipped and counted. The last
 * trimEndFrames frames are then held back in pendingBuffer as a sliding tail, so each queueInput
 * emits only bytes that fall outside that tail. Once the base processor has ended, getOutput emits
 * whatever is still pending, and isEnded stays false until that happens.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PcmBufferProcessor extends BaseAudioProcessor {
    /**
     * Count of valid bytes at the front of pendingBuffer, never more than its length.
     */
    public int pendingBytes;
    public byte[] pendingBuffer;
    public int trimEndFrames;
    public int remainingSkipBytes;
    public boolean active;
    public int trimStartFrames;
    /**
     * Counts whole frames skipped at the start, plus pending frames dropped at end of stream while
     * active.
     */
    public long trimmedFrameCount;

    @Override
    public final ByteBuffer getOutput() {
        int i;
        // The held-back bytes go out as a final chunk, and pendingBytes drops to 0 so isEnded can
        // become true.
        if (super.isEnded() && (i = this.pendingBytes) > 0) {
            replaceOutputBuffer(i).put(this.pendingBuffer, 0, this.pendingBytes).flip();
            this.pendingBytes = 0;
        }
        return super.getOutput();
    }

    @Override
    public final void queueInput(ByteBuffer buffer) {
        int position = buffer.position();
        int limit = buffer.limit();
        int remaining = limit - position;
        if (remaining == 0) {
            return;
        }
        // Drop bytes that still have to be trimmed from the start.
        int minSkipAmount = Math.min(remaining, this.remainingSkipBytes);
        // Integer division counts whole frames only. With 4-byte frames, skipping 10 bytes adds 2.
        this.trimmedFrameCount += (long) (minSkipAmount / inputAudioFormat.bytesPerFrame);
        this.remainingSkipBytes -= minSkipAmount;

        buffer.position(position + minSkipAmount);
        // Still inside the start trim, so nothing is output for this buffer.
        if (this.remainingSkipBytes > 0) {
            return;
        }

        // Output everything except the last bytes, which are held back in pendingBuffer.
        int remainingBytes = remaining - minSkipAmount;
        // Releasable bytes are pending plus new minus tail capacity. For example, with a tail of
        // 8, 8 pending and 12 new, this gives 12: all 8 pending bytes, then 4 new ones, with the
        // last 8 new bytes kept as the tail.
        int totalFillBytes = (this.pendingBytes + remainingBytes) - this.pendingBuffer.length;
        ByteBuffer targetBuffer = replaceOutputBuffer(totalFillBytes);
        int fillAvailable = ArrayUtil.constrainValue(totalFillBytes, 0, this.pendingBytes);
        targetBuffer.put(this.pendingBuffer, 0, fillAvailable);
        int fromBufferSkipped = ArrayUtil.constrainValue(totalFillBytes - fillAvailable, 0, remainingBytes);

        // The limit is narrowed so put copies only the releasable bytes, then restored so the rest
        // can go into the tail.
        buffer.limit(buffer.position() + fromBufferSkipped);
        targetBuffer.put(buffer);
        buffer.limit(limit);

        int remainingInBuffer = remainingBytes - fromBufferSkipped;
        this.pendingBytes -= fillAvailable;

        // Moves the unreleased pending bytes to the front, then appends the newest bytes after
        // them, keeping the tail in stream order.
        System.arraycopy(this.pendingBuffer, fillAvailable, this.pendingBuffer, 0, this.pendingBytes);
        buffer.get(this.pendingBuffer, this.pendingBytes, remainingInBuffer);
        this.pendingBytes += remainingInBuffer;

        targetBuffer.flip();
    }

    @Override
    public final boolean isEnded() {
        return super.isEnded() && this.pendingBytes == 0;
    }

    @Override
    public final PcmAudioFormat onConfigure(PcmAudioFormat inputAudioFormat) throws UnsupportedFormatException {
        // Only encoding 2 is accepted. Any other encoding throws.
        if (inputAudioFormat.encoding != 2) {
            throw new UnsupportedFormatException(inputAudioFormat);
        }
        this.active = true;
        // With no trimming at either end, NOT_SET is returned instead of the input format.
        return this.trimStartFrames == 0 && this.trimEndFrames == 0 ? PcmAudioFormat.NOT_SET : inputAudioFormat;
    }

    @Override
    public final void onFlush() {
        // Buffers are resized only on the first flush after a configure, and later flushes just
        // clear the pending count. For example, 3 end frames of 4 bytes give a 12-byte tail.
        if (this.active) {
            this.active = false;
            int trimEndFrames = this.trimEndFrames;
            int frameSize = inputAudioFormat.bytesPerFrame;
            this.pendingBuffer = new byte[trimEndFrames * frameSize];
            this.remainingSkipBytes = this.trimStartFrames * frameSize;
        }
        this.pendingBytes = 0;
    }

    @Override
    public final void onQueueEndOfStream() {
        if (this.active) {
            int i = this.pendingBytes;
            if (i > 0) {
                this.trimmedFrameCount += (long) (i / inputAudioFormat.bytesPerFrame);
            }
            this.pendingBytes = 0;
        }
    }

    @Override
    public final void onReset() {
        // The tail buffer is emptied here. A flush after a new configure allocates it again.
        this.pendingBuffer = ArrayUtil.EMPTY_BYTE_ARRAY;
    }
}
