/*
 * Changes the speed and pitch of interleaved 16-bit PCM audio. processStretch first time-scales
 * the frames waiting in inputBuffer by speed/pitch, dropping or repeating whole pitch periods
 * joined by cross-fades, and appends the result to outputBuffer. When rateScale*pitch is not 1, it
 * then moves the new frames to tempBuffer and resamples them back into outputBuffer by linear
 * interpolation. Counts are in frames, one sample per channel. skipCount, lastPeriod, the step
 * counters and the tail of tempBuffer carry over between calls.
 */
package unnamed;

import java.util.Arrays;

public final class TimeStretcher {
    /**
     * Average per-sample difference at the best period of the last findPitchPeriod call.
     */
    public int amplitudeRatio;
    public final float pitch;
    /**
     * Holds the amplitudeRatio of the previous pitch search, used to judge whether the new match
     * got worse.
     */
    public int previousPeriod;
    public final float speed;
    /**
     * Frames to copy unchanged before the next period step; the count carries over between calls.
     */
    public int skipCount;
    public final int sampleRate;
    public final int channels;
    public final float rateScale;
    public final int minPeriod;
    public final int maxPeriod;
    public final int overlapLength;
    /**
     * Frames waiting in tempBuffer for resampling, including the last frame kept from the previous
     * call.
     */
    public int tempCount;
    /**
     * stepOffset counts the resampler's output frames and stepIndex its input frames since the
     * last reset; both persist across calls.
     */
    public int stepOffset;
    public int stepIndex;
    /**
     * Period found by the previous search, or 0 before any search; it may replace a new, weaker
     * estimate.
     */
    public int lastPeriod;
    public final short[] envelope;
    /**
     * Number of frames waiting at the front of inputBuffer.
     */
    public int pendingCount;
    /**
     * Largest average per-sample difference seen over the whole period range in the last search.
     */
    public int periodRatio;
    public int outputCount;
    public short[] inputBuffer;
    public short[] outputBuffer;
    public short[] tempBuffer;

    public TimeStretcher(float speed, float pitch, int sampleRate, int channels, int outputSampleRate) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.speed = speed;
        this.pitch = pitch;
        // Folding the rate ratio into the resampling factor lets one pass convert rates: with
        // 48000 in and 44100 out, rateScale is about 1.088 and targetRate becomes 48000/1.088,
        // about 44100.
        this.rateScale = (float) sampleRate / outputSampleRate;
        // The period limits cover pitches from 400 Hz down to 65 Hz. At 44100 Hz they are 110 and
        // 678 frames, and the overlap is 1356 frames, two of the longest periods, which is what
        // one pitch search compares.
        this.minPeriod = sampleRate / 400;
        this.maxPeriod = sampleRate / 65;
        this.overlapLength = this.maxPeriod * 2;
        this.envelope = new short[this.overlapLength];
        this.inputBuffer = new short[this.overlapLength * channels];
        this.outputBuffer = new short[this.overlapLength * channels];
        this.tempBuffer = new short[this.overlapLength * channels];
    }

    /**
     * Copies i2 frames starting at frame i of sArr onto the end of outputBuffer, growing it first.
     */
    public final void appendSamples(short[] sArr, int i, int i2) {
        short[] growBuffer = growBuffer(this.outputBuffer, this.outputCount, i2);
        this.outputBuffer = growBuffer;
        System.arraycopy(sArr, i * this.channels, growBuffer, this.outputCount * this.channels, i2 * this.channels);
        this.outputCount += i2;
    }

    // Averages groups of i2 frames (all channels) into the envelope buffer
    public final void downsampleEnvelope(short[] sArr, int i, int i2) {
        // Only overlapLength / i2 groups are written, e.g. 1356 / 11 = 123 at 44100 Hz; with i2 =
        // 1 this just averages the channels of each frame.
        int i3 = this.overlapLength / i2;
        int i4 = i2 * this.channels;
        int i5 = i * this.channels;
        for (int i6 = 0; i6 < i3; i6++) {
            int i7 = 0;
            for (int i8 = 0; i8 < i4; i8++) {
                i7 += sArr[(i6 * i4) + i5 + i8];
            }
            this.envelope[i6] = (short) (i7 / i4);
        }
    }

    // Returns the period with the smallest average difference between adjacent windows
    public final int findPitchPeriod(short[] sArr, int i, int i2, int i3) {
        // Offsets within a window are not multiplied by channels, so sArr must hold one value per
        // frame: mono input or the envelope.
        int i4 = i * this.channels;
        int i5 = 255;
        int i6 = 1;
        int i7 = 0;
        int i8 = 0;
        for (int i9 = i2; i9 <= i3; i9++) {
            int i10 = 0;
            for (int i11 = 0; i11 < i9; i11++) {
                i10 += Math.abs(sArr[i4 + i11] - sArr[i4 + i9 + i11]);
            }
            // Compares the average differences i10/i9 and i6/i7 by cross-multiplying to stay in
            // integers; i7 = 0 at the start makes the first candidate win.
            if (i10 * i7 < i6 * i9) {
                i6 = i10;
                i7 = i9;
            }
            // Tracks the worst average difference the same way; starting from 0/255, any nonzero
            // difference takes over.
            if (i10 * i5 > i8 * i9) {
                i5 = i9;
                i8 = i10;
            }
        }
        // Both ratios are integer averages per sample and feed the period-reuse check in
        // processStretch.
        this.amplitudeRatio = i6 / i7;
        this.periodRatio = i8 / i5;
        return i7;
    }

    /**
     * Returns the same array when i used plus i2 new frames fit, else a copy sized 1.5 times the
     * old frame capacity plus i2 frames, so callers must store the result. Example: 1356 frames,
     * 1300 used, 100 more gives 2134 frames.
     */
    public final short[] growBuffer(short[] sArr, int i, int i2) {
        int length = sArr.length / this.channels;
        if (i + i2 <= length) {
            return sArr;
        }
        return Arrays.copyOf(sArr, (((length * 3) / 2) + i2) * this.channels);
    }

    // Cross-fades i frames from sArr2 (fading out) into sArr3 (fading in)
    public static void mixBuffers(int i, int i2, short[] sArr, int i3, short[] sArr2, int i4, short[] sArr3, int i5) {
        for (int i6 = 0; i6 < i2; i6++) {
            int i7 = (i3 * i2) + i6;
            int i8 = (i5 * i2) + i6;
            int i9 = (i4 * i2) + i6;
            for (int i10 = 0; i10 < i; i10++) {
                // Weights step linearly: with i = 4, sArr2 gets 4/4, 3/4, 2/4 and 1/4 while sArr3
                // gets 0/4 to 3/4; when i = 0 the loop never runs, so there is no division by
                // zero.
                sArr[i7] = (short) (((i - i10) * sArr2[i9] + (sArr3[i8] * i10)) / i);
                i7 += i2;
                i9 += i2;
                i8 += i2;
            }
        }
    }

    public final void processStretch() {
        // outputStart marks where this call's new frames begin, so the resampler treats only
        // those.
        int outputStart = this.outputCount;
        float speed = this.speed;
        float pitch = this.pitch;
        float tempoRatio = speed / pitch;
        float rate = this.rateScale * pitch;
        double tempo = tempoRatio;
        int sampleRate = this.sampleRate;
        int channels = this.channels;
        // When the tempo is within 0.00001 of 1, the tempo stage is skipped and all pending frames
        // pass through unchanged.
        if (!(tempo > 1.00001d) && !(tempo < 0.99999d)) {
            appendSamples(this.inputBuffer, 0, this.pendingCount);
            this.pendingCount = 0;
        } else {
            int pending = this.pendingCount;
            int overlap = this.overlapLength;
            // At least overlapLength frames are needed before any step, and the loop condition
            // keeps that true for each further step, since a pitch search reads up to two
            // maxPeriods ahead.
            if (pending >= overlap) {
                int position = 0;
                do {
                    int skip = this.skipCount;
                    if (skip > 0) {
                        // skipCount frames pass through in chunks of at most overlapLength per
                        // step; the rest waits for the next step or call.
                        int count = Math.min(overlap, skip);
                        appendSamples(this.inputBuffer, position, count);
                        this.skipCount -= count;
                        position += count;
                    } else {
                        short[] input = this.inputBuffer;
                        int factor;
                        // Above 4000 Hz the search first runs on an envelope reduced by
                        // sampleRate/4000, e.g. 11 at 44100 Hz, searching periods 10 to 61 instead
                        // of 110 to 678.
                        if (sampleRate > 4000) {
                            factor = sampleRate / 4000;
                        } else {
                            factor = 1;
                        }
                        int maxPeriod = this.maxPeriod;
                        int minPeriod = this.minPeriod;
                        int period;
                        if (channels == 1 && factor == 1) {
                            period = findPitchPeriod(input, position, minPeriod, maxPeriod);
                        } else {
                            downsampleEnvelope(input, position, factor);
                            int coarseMin = minPeriod / factor;
                            int coarseMax = maxPeriod / factor;
                            short[] envelope = this.envelope;
                            period = findPitchPeriod(envelope, 0, coarseMin, coarseMax);
                            if (factor != 1) {
                                // Refine the coarse estimate around the found period
                                int center = period * factor;
                                int margin = factor * 4;
                                int low = center - margin;
                                int high = center + margin;
                                if (low >= minPeriod) {
                                    minPeriod = low;
                                }
                                if (high <= maxPeriod) {
                                    maxPeriod = high;
                                }
                                if (channels == 1) {
                                    period = findPitchPeriod(input, position, minPeriod, maxPeriod);
                                } else {
                                    // With several channels, the fine search runs on the channel
                                    // average of each frame.
                                    downsampleEnvelope(input, position, 1);
                                    period = findPitchPeriod(envelope, 0, minPeriod, maxPeriod);
                                }
                            }
                        }
                        int amplitudeRatio = this.amplitudeRatio;
                        int periodRatio = this.periodRatio;
                        int usedPeriod;
                        // The previous period is reused only when there was one and the new match
                        // is weak, meaning its worst difference is at most 3 times its best and
                        // its best rose above 1.5 times the previous search's; otherwise the new
                        // period is taken.
                        if (amplitudeRatio == 0 || (usedPeriod = this.lastPeriod) == 0 || periodRatio > amplitudeRatio * 3 || amplitudeRatio * 2 <= this.previousPeriod * 3) {
                            usedPeriod = period;
                        }
                        this.previousPeriod = amplitudeRatio;
                        // lastPeriod keeps the newly found period even when the old one was used.
                        this.lastPeriod = period;
                        if (tempo > 1.0d) {
                            short[] source = this.inputBuffer;
                            int newSamples;
                            // Speeding up: newSamples frames cross-fade the current period into
                            // the next and replace both. Below 2x, skipCount pads the step with
                            // unchanged frames: at tempo 1.5 and period 100, 200 frames become 100
                            // and 100 more are copied, so 300 in give 200 out. At tempo 3,
                            // newSamples = 50 from 150 in.
                            if (tempoRatio >= 2.0f) {
                                newSamples = (int) (usedPeriod / (tempoRatio - 1.0f));
                            } else {
                                this.skipCount = (int) (((2.0f - tempoRatio) * usedPeriod) / (tempoRatio - 1.0f));
                                newSamples = usedPeriod;
                            }
                            short[] output = this.outputBuffer = growBuffer(this.outputBuffer, this.outputCount, newSamples);
                            mixBuffers(newSamples, this.channels, output, this.outputCount, source, position, source, position + usedPeriod);
                            this.outputCount += newSamples;
                            position = usedPeriod + newSamples + position;
                        } else {
                            short[] source = this.inputBuffer;
                            int newSamples;
                            // Slowing down: one period is copied, then newSamples frames fade from
                            // the following period back into this one, and only newSamples input
                            // frames are consumed. At tempo 0.75 and period 100, skipCount = 200,
                            // so 300 in give 400 out; at 0.25, newSamples = 33, so 33 in give 133
                            // out.
                            if (tempoRatio < 0.5f) {
                                newSamples = (int) (usedPeriod * tempoRatio / (1.0f - tempoRatio));
                            } else {
                                this.skipCount = (int) (((2.0f * tempoRatio - 1.0f) * usedPeriod) / (1.0f - tempoRatio));
                                newSamples = usedPeriod;
                            }
                            short[] output = this.outputBuffer;
                            int outputCount = this.outputCount;
                            int total = usedPeriod + newSamples;
                            System.arraycopy(source, position * channels, this.outputBuffer = growBuffer(output, outputCount, total), this.outputCount * channels, usedPeriod * channels);
                            mixBuffers(newSamples, this.channels, this.outputBuffer, this.outputCount + usedPeriod, source, position + usedPeriod, source, position);
                            this.outputCount += total;
                            position += newSamples;
                        }
                    }
                } while (position + overlap <= pending);
                // Unconsumed frames move to the front of inputBuffer for the next call.
                int remaining = this.pendingCount - position;
                short[] input = this.inputBuffer;
                System.arraycopy(input, position * channels, input, 0, remaining * channels);
                this.pendingCount = remaining;
            }
        }
        if (rate != 1.0f && this.outputCount != outputStart) {
            // targetRate is the number of output frames per sampleRate input frames, e.g. 22050
            // per 44100 when rate is 2.
            int targetRate = (int) (sampleRate / rate);
            // Halve both rates until they fit the interpolation range
            while (targetRate > 16384 || sampleRate > 16384) {
                // Keeping both at most 16384 bounds products such as (stepIndex + 1) * targetRate
                // by 2^28, inside int range; 22050 and 44100 become 5512 and 11025, nearly the
                // same ratio.
                targetRate /= 2;
                sampleRate /= 2;
            }
            int newCount = this.outputCount - outputStart;
            // New frames move from outputBuffer to the end of tempBuffer, and outputCount drops
            // back so resampled frames overwrite them.
            short[] temp = this.tempBuffer = growBuffer(this.tempBuffer, this.tempCount, newCount);
            System.arraycopy(this.outputBuffer, outputStart * channels, temp, this.tempCount * channels, newCount * channels);
            this.outputCount = outputStart;
            this.tempCount += newCount;
            int index = 0;
            int tempCount;
            int lastIndex;
            while (true) {
                tempCount = this.tempCount;
                lastIndex = tempCount - 1;
                if (index >= lastIndex) {
                    break;
                }
                int nextStep;
                int stepOffset;
                while (true) {
                    nextStep = this.stepIndex + 1;
                    stepOffset = this.stepOffset;
                    // Emits output frames while their position stepOffset/targetRate lies before
                    // the next input frame at (stepIndex+1)/sampleRate, both cross-multiplied to
                    // stay in integers.
                    if (nextStep * targetRate <= stepOffset * sampleRate) {
                        break;
                    }
                    this.outputBuffer = growBuffer(this.outputBuffer, this.outputCount, 1);
                    for (int channel = 0; channel < channels; channel++) {
                        short[] output = this.outputBuffer;
                        int outIndex = this.outputCount * channels + channel;
                        short[] tempBuffer = this.tempBuffer;
                        int inIndex = index * channels + channel;
                        short left = tempBuffer[inIndex];
                        short right = tempBuffer[inIndex + channels];
                        int offset = this.stepOffset * sampleRate;
                        int stepIndex = this.stepIndex;
                        int stepEnd = (stepIndex + 1) * targetRate;
                        // leftWeight is the distance from the output position to the right frame,
                        // so an output just after the left frame takes almost all of left.
                        int leftWeight = stepEnd - offset;
                        int width = stepEnd - stepIndex * targetRate;
                        // Linear interpolation between two neighbouring frames
                        output[outIndex] = (short) (((width - leftWeight) * right + left * leftWeight) / width);
                    }
                    this.stepOffset++;
                    this.outputCount++;
                }
                this.stepIndex = nextStep;
                // After sampleRate input steps, exactly targetRate frames have been emitted, so
                // both counters reset to stay small; checkState throws if that does not hold.
                if (nextStep == sampleRate) {
                    this.stepIndex = 0;
                    com.google.common.base.Preconditions.checkState(stepOffset == targetRate);
                    this.stepOffset = 0;
                }
                index++;
            }
            // The last frame stays in tempBuffer as the left neighbour for the next call; with a
            // single frame it is already at the front.
            if (lastIndex == 0) {
                return;
            }
            short[] tempBuffer = this.tempBuffer;
            System.arraycopy(tempBuffer, lastIndex * channels, tempBuffer, 0, (tempCount - lastIndex) * channels);
            this.tempCount -= lastIndex;
            return;
        }
    }
}
