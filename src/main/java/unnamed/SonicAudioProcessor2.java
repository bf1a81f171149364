package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Changes the speed, pitch and sample rate of 16-bit PCM through a TimeStretcher. configure
 * records the active formats and marks the stretcher for recreation. flush copies them into the
 * pending pair and builds a new stretcher or clears the existing one's counters. queueInput copies
 * frames in and runs processStretch. getOutput drains finished frames into a reusable direct
 * buffer. queueEndOfStream pads with silence so the tail is processed, then caps output at the
 * expected length. reset, also called by the constructor, restores speed and pitch 1 and
 * outputSampleRate -1, where -1 means the input rate is kept.
 */
public final class SonicAudioProcessor2 implements AudioProcessor {
    public ByteBuffer buffer;
    public AudioProcessor.AudioFormat inputAudioFormat;
    public boolean inputEnded;
    public long inputBytes;
    public float speed;
    public float pitch;
    public ByteBuffer outputBuffer;
    /**
     * Short view over buffer; it is rebuilt whenever buffer is replaced so both share storage.
     */
    public ShortBuffer shortBuffer;
    public long outputBytes;
    public AudioProcessor.AudioFormat outputAudioFormat;
    public int outputSampleRate;
    public AudioProcessor.AudioFormat pendingInputAudioFormat;
    public AudioProcessor.AudioFormat pendingOutputAudioFormat;
    public TimeStretcher sonic;
    public boolean sonicRecreationPending;

    public SonicAudioProcessor2() {
        reset();
    }


    @Override
    public ByteBuffer getOutput() {
        TimeStretcher timeStretcher = sonic;
        if (timeStretcher != null) {
            // Bytes waiting: frames times channels times 2; for example, 100 stereo frames give
            // 400 bytes.
            int outputInt = timeStretcher.outputCount * timeStretcher.channels * 2;
            if (outputInt > 0) {
                // A buffer too small is replaced; otherwise both views are cleared for reuse.
                if (buffer.capacity() < outputInt) {
                    buffer = ByteBuffer.allocateDirect(outputInt).order(ByteOrder.nativeOrder());
                    shortBuffer = buffer.asShortBuffer();
                } else {
                    buffer.clear();
                    shortBuffer.clear();
                }
                ShortBuffer shortBuffer = this.shortBuffer;
                // Frames copied are capped by room in the short view; since the buffer holds
                // outputInt bytes, every waiting frame fits.
                int min =
                        Math.min((shortBuffer.remaining()) / timeStretcher.channels,
                                timeStretcher.outputCount);
                shortBuffer.put(timeStretcher.outputBuffer, 0, min * timeStretcher.channels);
                timeStretcher.outputCount -= min;
                short[] sArr = timeStretcher.outputBuffer;
                // Moves any frames left in the stretcher's output to the front of its array.
                System.arraycopy(sArr, min * timeStretcher.channels, sArr, 0,
                        timeStretcher.outputCount * timeStretcher.channels);
                outputBytes = outputBytes + (long) outputInt;
                // Writes through the short view leave the byte position at 0, so setting the limit
                // exposes exactly the written bytes.
                buffer.limit(outputInt);
                outputBuffer = buffer;
            }
        }
        ByteBuffer byteBuffer = outputBuffer;
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public void queueInput(ByteBuffer byteBuffer) {
        if (byteBuffer.hasRemaining()) {
            // Expects a stretcher created by flush after configure; with sonic null this throws
            // NullPointerException.
            TimeStretcher timeStretcher = sonic;
            // Reading through this view does not move the byte buffer, which is why its position
            // is advanced manually afterwards.
            ShortBuffer asShortBuffer = byteBuffer.asShortBuffer();
            int remaining = byteBuffer.remaining();
            inputBytes += (long) remaining;
            // Frames in the input; for example, 4096 bytes of stereo are 2048 shorts, or 1024
            // frames.
            int remaining2 = asShortBuffer.remaining() / timeStretcher.channels;
            // The array returned by growBuffer replaces inputBuffer before the copy into it.
            timeStretcher.inputBuffer = timeStretcher.growBuffer(timeStretcher.inputBuffer,
                    timeStretcher.pendingCount, remaining2);
            asShortBuffer.get(timeStretcher.inputBuffer,
                    timeStretcher.pendingCount * timeStretcher.channels,
                    ((remaining2 * 2) * timeStretcher.channels) / 2);
            timeStretcher.pendingCount += remaining2;
            timeStretcher.processStretch();
            byteBuffer.position(byteBuffer.position() + remaining);
        }
    }

    @Override
    public void queueEndOfStream() {
        TimeStretcher timeStretcher = sonic;
        if (timeStretcher != null) {
            int i = timeStretcher.pendingCount;
            // Expected output frames: pending input divided by speed/pitch, plus tempCount,
            // divided by rateScale times pitch and rounded. For example, 1000 pending frames,
            // speed 2, pitch 1, rateScale 1 and tempCount 0 give 500.
            float f = timeStretcher.speed / timeStretcher.pitch;
            float f2 = timeStretcher.rateScale * timeStretcher.pitch;
            int i2 = timeStretcher.outputCount +
                    ((int) ((((float) i) / f + (float) timeStretcher.tempCount) / f2 + 0.5f));
            // Makes room for 2 times overlapLength extra frames, which are zeroed below so
            // processStretch consumes the remaining real input.
            timeStretcher.inputBuffer = timeStretcher.growBuffer(timeStretcher.inputBuffer,
                    timeStretcher.pendingCount,
                    timeStretcher.pendingCount + (timeStretcher.overlapLength * 2));
            int i3 = 0;
            while (i3 < timeStretcher.channels * 2 * timeStretcher.overlapLength) {
                timeStretcher.inputBuffer[(timeStretcher.pendingCount * timeStretcher.channels) + i3] = 0;
                i3++;
            }
            timeStretcher.pendingCount += timeStretcher.overlapLength * 2;
            timeStretcher.processStretch();
            // Cuts off output produced from the silent padding beyond the expected length.
            if (timeStretcher.outputCount > i2) {
                timeStretcher.outputCount = i2;
            }
            // Input-side counters are cleared, but outputCount stays so getOutput can still drain
            // the tail.
            timeStretcher.pendingCount = 0;
            timeStretcher.skipCount = 0;
            timeStretcher.tempCount = 0;
        }
        // Set even when no stretcher exists.
        inputEnded = true;
    }

    @Override
    public boolean isEnded() {
        TimeStretcher timeStretcher;
        // Ended once input has ended and no output frames remain, or no stretcher exists.
        return inputEnded && ((
                timeStretcher = sonic) == null || timeStretcher.outputCount * timeStretcher.channels * 2 == 0);
    }



    @Override
    public AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat format)
            throws UnhandledAudioFormatException {
        // Only encoding 2, media3's 16-bit PCM, is accepted.
        if (format.encoding != 2) {
            throw new UnhandledAudioFormatException(format);
        }
        // -1 means no override; for example, a 44100 Hz input then gives a 44100 Hz output with
        // the same channel count.
        int i = this.outputSampleRate;
        if (i == -1) {
            i = format.sampleRate;
        }
        inputAudioFormat = format;
        outputAudioFormat = new AudioProcessor.AudioFormat(i, format.channelCount, 2);
        // New settings take effect at the next flush, which rebuilds the stretcher.
        sonicRecreationPending = true;
        return outputAudioFormat;
    }

    @Override
    public void flush() {
        // An inactive processor leaves its stretcher and pending formats untouched, but the
        // counters below are always cleared.
        if (isActive()) {
            pendingInputAudioFormat = inputAudioFormat;
            pendingOutputAudioFormat = outputAudioFormat;
            if (sonicRecreationPending) {
                // Built from the current speed, pitch, channel count and both sample rates.
                sonic = new TimeStretcher(speed, pitch, inputAudioFormat.sampleRate,
                        inputAudioFormat.channelCount, outputAudioFormat.sampleRate);
            } else {
                TimeStretcher timeStretcher = sonic;
                if (timeStretcher != null) {
                    // Clears the existing stretcher's counters and history while keeping its
                    // arrays.
                    timeStretcher.pendingCount = 0;
                    timeStretcher.outputCount = 0;
                    timeStretcher.tempCount = 0;
                    timeStretcher.stepIndex = 0;
                    timeStretcher.stepOffset = 0;
                    timeStretcher.skipCount = 0;
                    timeStretcher.lastPeriod = 0;
                    timeStretcher.previousPeriod = 0;
                    timeStretcher.amplitudeRatio = 0;
                    timeStretcher.periodRatio = 0;
                }
            }
        }
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        inputBytes = 0;
        outputBytes = 0;
        inputEnded = false;
    }

    @Override
    public boolean isActive() {
        // Active when an output rate is known and speed or pitch differs from 1 by at least
        // 0.0001, or the rates differ. For example, speed 1.00005 alone leaves it inactive, while
        // speed 1.5 makes it active.
        return outputAudioFormat.sampleRate != -1
                && (Math.abs(speed - 1.0f) >= 1.0E-4f
                || Math.abs(pitch - 1.0f) >= 1.0E-4f
                || outputAudioFormat.sampleRate != inputAudioFormat.sampleRate);
    }

    @Override
    public void reset() {
        speed = 1.0f;
        pitch = 1.0f;
        inputAudioFormat = AudioProcessor.AudioFormat.NOT_SET;
        outputAudioFormat = inputAudioFormat;
        pendingInputAudioFormat = inputAudioFormat;
        pendingOutputAudioFormat = inputAudioFormat;
        buffer = AudioProcessor.EMPTY_BUFFER;
        // Pairs shortBuffer with the empty buffer so it is never null before the first allocation.
        shortBuffer = buffer.asShortBuffer();
        outputBuffer = buffer;
        outputSampleRate = -1;
        sonicRecreationPending = false;
        sonic = null;
        inputBytes = 0;
        outputBytes = 0;
        inputEnded = false;
    }

}
