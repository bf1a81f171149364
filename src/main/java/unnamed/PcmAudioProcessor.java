/*
 * Audio processor that skips a set number of frames at the start of the stream and holds back the
 * most recent bufferFrames frames in buffer2. Held bytes are released only when later input pushes
 * them out or, once the stream has ended, through getOutput. onConfigure arms the processor and
 * the next onFlush sizes the skip and the end buffer from the frame counts. queueInput then skips,
 * emits and holds bytes, while totalFrames counts skipped and discarded frames.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;
import androidx.media3.common.util.Util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmAudioProcessor extends BaseAudioProcessor {
    public byte[] buffer2;
    public int frames;
    public int bufferFrames;
    public boolean active;
    public int remainingBytes;
    public int pendingBytes;
    public long totalFrames;

    @Override
    public final ByteBuffer getOutput() {
        int pending;
        // Once the base stream has ended, bytes still held in buffer2 go out as one final buffer,
        // and isEnded stays false until that happens.
        if (super.isEnded() && (pending = this.pendingBytes) > 0) {
            ((Buffer) replaceOutputBuffer(pending).put(this.buffer2, 0, this.pendingBytes)).flip();
            this.pendingBytes = 0;
        }
        return super.getOutput();
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int remaining = limit - position;
        if (remaining == 0) {
            return;
        }
        // Start trim: up to remainingBytes of input are skipped and counted as frames, and the
        // method returns while any skip remains.
        int trimBytes = Math.min(remaining, this.remainingBytes);
        this.totalFrames += trimBytes / this.pendingInputAudioFormat.bytesPerFrame;
        this.remainingBytes -= trimBytes;
        ((Buffer) inputBuffer).position(position + trimBytes);
        if (this.remainingBytes > 0) {
            return;
        }
        int inputBytes = remaining - trimBytes;
        // length is how far held bytes plus new input overflow buffer2, and that many bytes are
        // output, oldest first. Example with 4-byte frames and an 8-byte buffer2: pending 0 and 20
        // input bytes give length 12, so 12 input bytes go out and 8 are held. A further 4 bytes
        // give length 4, so the 4 oldest held bytes go out, the other 4 shift down and the new 4
        // are appended.
        int length = (this.pendingBytes + inputBytes) - this.buffer2.length;
        ByteBuffer byteBuffer = replaceOutputBuffer(length);
        // When length is zero or negative, both takes clamp to 0 and all input is held.
        int fromEndBuffer = Util.constrainValue(length, 0, this.pendingBytes);
        byteBuffer.put(this.buffer2, 0, fromEndBuffer);
        int fromInput = Util.constrainValue(length - fromEndBuffer, 0, inputBytes);
        ((Buffer) inputBuffer).limit(inputBuffer.position() + fromInput);
        byteBuffer.put(inputBuffer);
        ((Buffer) inputBuffer).limit(limit);
        int leftover = inputBytes - fromInput;
        int newPending = this.pendingBytes - fromEndBuffer;
        this.pendingBytes = newPending;
        byte[] endBuffer = this.buffer2;
        // Shifts the unsent held bytes to the front before appending the leftover input.
        System.arraycopy(endBuffer, fromEndBuffer, endBuffer, 0, newPending);
        inputBuffer.get(this.buffer2, this.pendingBytes, leftover);
        this.pendingBytes += leftover;
        ((Buffer) byteBuffer).flip();
    }

    @Override
    public final boolean isEnded() {
        return super.isEnded() && this.pendingBytes == 0;
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        // Only encoding 2 is accepted; with both frame counts 0 it returns NOT_SET, which media3
        // treats as an inactive processor.
        if (inputAudioFormat.encoding != 2) {
            throw new UnhandledAudioFormatException(inputAudioFormat);
        }
        this.active = true;
        return (this.frames == 0 && this.bufferFrames == 0) ? AudioFormat.NOT_SET : inputAudioFormat;
    }

    @Override
    public final void onFlush() {
        // Buffers are sized only on the first flush after onConfigure, from the input format's
        // bytes per frame; later flushes just clear the held bytes.
        if (this.active) {
            this.active = false;
            int endFrames = this.bufferFrames;
            int bytesPerFrame = this.pendingInputAudioFormat.bytesPerFrame;
            this.buffer2 = new byte[endFrames * bytesPerFrame];
            this.remainingBytes = this.frames * bytesPerFrame;
        }
        this.pendingBytes = 0;
    }

    @Override
    public final void onQueueEndOfStream() {
        // Only when configured but not yet flushed are held bytes counted as frames and cleared.
        if (this.active) {
            int pending = this.pendingBytes;
            if (pending > 0) {
                this.totalFrames += pending / this.pendingInputAudioFormat.bytesPerFrame;
            }
            this.pendingBytes = 0;
        }
    }

    @Override
    public final void onReset() {
        this.buffer2 = Util.EMPTY_BYTE_ARRAY;
    }
}
