/*
 * Buffers interleaved 16-bit frames. processSamples first changes tempo by speed/pitch and then
 * resamples by pitch times rateScale. The tempo pass estimates a pitch period with
 * findPitchPeriod, working on a copy averaged by downsampleInput when the rate is above 4000 Hz or
 * there are several channels. It then drops or repeats one period at a time, using blend
 * crossfades and writeOutput copies. The resample pass moves the new output into rateBuffer and
 * interpolates it back into outputBuffer. Leftover input, the previous period, remainingInput and
 * the resampling phase all persist, so each call continues the same stream.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

import java.util.Arrays;

/** Changes speed and pitch of 16-bit PCM audio by pitch-period overlap-add and linear resampling. */
public final class AudioStretcher {
    public final float speed;
    public final float pitch;
    public final int channels;
    public final int sampleRate;
    /**
     * Multiplied into the resampling rate; for example 48000 over 44100 gives about 1.088.
     */
    public final float rateScale;
    /**
     * Pitch search bounds in frames cover 400 Hz down to 65 Hz. At 44100 Hz they are 110 and 678,
     * and bufferSize 1356 is two of the longest periods, the span findPitchPeriod compares.
     */
    public final int minPeriod;
    public final int maxPeriod;
    public final int bufferSize;
    /**
     * Mono scratch values written by downsampleInput and searched by findPitchPeriod.
     */
    public final short[] pitchBuffer;

    /**
     * Interleaved buffers: every count and index below is in frames, so frame k starts at element
     * k*channels. ensureCapacity may replace these arrays, so they are reassigned rather than
     * resized.
     */
    public short[] inputBuffer;
    public short[] outputBuffer;
    public short[] rateBuffer;

    /**
     * Set by findPitchPeriod as the average per-sample difference of its best and worst
     * candidates. prevPeriod and prevMinDiff keep the previous search's result for the stability
     * check in processSamples.
     */
    public int minDiff;
    public int maxDiff;
    public int prevPeriod;
    public int prevMinDiff;

    public int numInputSamples;
    public int numOutputSamples;
    public int numRateSamples;
    /**
     * Frames still to copy unchanged after the last period skip or repeat. The count can carry
     * over into the next call.
     */
    public int remainingInput;

    /**
     * ratePosition counts input frames and rateTarget counts output frames within one cycle of
     * oldRate input frames. Both persist across calls.
     */
    public int ratePosition;
    public int rateTarget;

    public AudioStretcher(float speed, float pitch, int sampleRate, int channels, int apiSampleRate) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.speed = speed;
        this.pitch = pitch;
        this.rateScale = (float) sampleRate / apiSampleRate;
        minPeriod = sampleRate / 400;
        maxPeriod = sampleRate / 65;
        bufferSize = 2 * maxPeriod;
        pitchBuffer = new short[bufferSize];
        inputBuffer = new short[bufferSize * channels];
        outputBuffer = new short[bufferSize * channels];

        rateBuffer = new short[bufferSize * channels];
    }

    /**
     * Crossfades linearly from input1 to input2 over mixingPeriod frames, channel by channel. With
     * mixingPeriod 4, the second frame is (3*p1 + p2)/4.
     */
    public static void blend(int mixingPeriod, int channels, short[] output, int outputIndex, short[] input1, int input1Index, short[] input2, int input2Index) {
        for (int i = 0; i < channels; i++) {
            int p1l = input1Index * channels + i;
            int p2l = input2Index * channels + i;
            int outputl = outputIndex * channels + i;
            for (int j = 0; j < mixingPeriod; j++) {
                int p1 = input1[p1l];
                int p2 = input2[p2l];

                int v = (mixingPeriod - j) * p1 + p2 * j;
                output[outputl] = (short) (v / mixingPeriod);
                p1l += channels;
                p2l += channels;
                outputl += channels;
            }
        }
    }

    /**
     * Appends numSamples frames from the given start frame, growing outputBuffer first.
     */
    public void writeOutput(short[] input, int startSampleIndex, int numSamples) {
        outputBuffer = ensureCapacity(outputBuffer, numOutputSamples, numSamples);
        System.arraycopy(input, startSampleIndex * channels, outputBuffer, numOutputSamples * channels, channels * numSamples);
        numOutputSamples += numSamples;
    }

    /**
     * Averages each group of skipIndex frames, across all channels, into one mono value, giving
     * bufferSize/skipIndex values. With stereo and skipIndex 1, each value is the mean of left and
     * right.
     */
    public void downsampleInput(short[] input, int startSampleIndex, int skipIndex) {
        int numSamples = bufferSize / skipIndex;
        int samplesPerValue = channels * skipIndex;
        int j;
        int p = startSampleIndex * channels;
        for (int i = 0; i < numSamples; i++) {
            int value = 0;
            for (j = 0; j < samplesPerValue; j++) {
                value += input[i * samplesPerValue + p + j];
            }

            value /= samplesPerValue;
            pitchBuffer[i] = (short) value;
        }
    }

    /**
     * Returns the same array when the frames fit; otherwise returns a copy grown to 1.5 times plus
     * the request. Example: a 100-frame buffer holding 90 that is asked for 20 more becomes 170
     * frames. Callers must store the returned array.
     */
    public short[] ensureCapacity(short[] bufferOriginal, int numOriginalSamples, int numNewSamples) {
        int newLength;
        int length = bufferOriginal.length / channels;

        if (numOriginalSamples + numNewSamples > length) {
            newLength = (length * 3) / 2 + numNewSamples;
            return Arrays.copyOf(bufferOriginal, newLength * channels);
        }

        return bufferOriginal;
    }

    /**
     * Treats input as mono. For each candidate period, it sums the absolute differences between
     * that period's samples and the following period's, so it reads 2*maxPeriod values from
     * startSampleIndex.
     */
    public int findPitchPeriod(short[] input, int startSampleIndex, int minPeriod, int maxPeriod) {
        int bestPeriod = 0;
        int worstPeriod = 255;
        int minDiff = 1;
        int maxDiff = 0;
        int retPeriod;

        int p = startSampleIndex * channels;

        for (retPeriod = minPeriod; retPeriod <= maxPeriod; retPeriod++) {

            int difference = 0;
            int peakIndex;

            for (peakIndex = 0; peakIndex < retPeriod; peakIndex++) {
                int val = input[p + peakIndex];
                int val2 = input[p + retPeriod + peakIndex];

                difference += Math.abs(val - val2);
            }

            // Compares difference/period ratios by cross-multiplying instead of dividing. Starting
            // bestPeriod at 0 makes the first candidate win, and worstPeriod 255 with maxDiff 0
            // accepts the first nonzero difference.
            if (difference * bestPeriod < minDiff * retPeriod) {
                bestPeriod = retPeriod;
                minDiff = difference;
            }

            if (difference * worstPeriod > maxDiff * retPeriod) {
                worstPeriod = retPeriod;
                maxDiff = difference;
            }
        }

        // Keep the per-sample differences of the best and worst periods for the next estimate
        this.minDiff = minDiff / bestPeriod;
        this.maxDiff = maxDiff / worstPeriod;

        return bestPeriod;
    }

    public void processSamples() {
        int maxFreq;
        int peakIndex;
        int numSamples;
        short[] bufferOriginal;
        int newSize;
        int originalNumOutputSamples = numOutputSamples;
        // Resampling by pitch also scales duration, so tempo is changed by speed/pitch. Example:
        // speed 1 and pitch 2 give tempo 0.5 (twice the frames), then resampling by 2 halves them,
        // keeping the length but raising the pitch.
        float speedLocal = speed / pitch;
        float rate = pitch * rateScale;

        // Change speed
        if (speedLocal > 1.00001 || speedLocal < 0.99999) {
            int retPeriod;
            int skipIndex;
            int position = 0;

            // A search needs a full bufferSize of frames past position; fewer frames wait for a
            // later call.
            if (numInputSamples >= bufferSize) {
                do {
                    if (remainingInput > 0) {
                        // continue jumps to the loop condition, so a copy that leaves too few
                        // frames ends the loop without a search.
                        numSamples = Math.min(bufferSize, remainingInput);
                        writeOutput(inputBuffer, position, numSamples);
                        remainingInput -= numSamples;
                        position += numSamples;
                        continue;
                    }

                    bufferOriginal = inputBuffer;
                    retPeriod = maxPeriod;
                    peakIndex = minPeriod;
                    skipIndex = 1;

                    // Search a downsampled signal first at higher sample rates
                    if (sampleRate > 4000) {
                        // Example: 44100 Hz gives skipIndex 11, so the coarse search covers 10..61
                        // averaged values. The result is then scaled back and refined within ±44
                        // frames, clamped to minPeriod..maxPeriod.
                        skipIndex = sampleRate / 4000;
                    }

                    if (channels == 1 && skipIndex == 1) {
                        retPeriod = findPitchPeriod(bufferOriginal, position, peakIndex, retPeriod);
                    } else {
                        downsampleInput(bufferOriginal, position, skipIndex);
                        retPeriod /= skipIndex;
                        peakIndex /= skipIndex;
                        retPeriod = findPitchPeriod(pitchBuffer, 0, peakIndex, retPeriod);

                        if (skipIndex != 1) {
                            retPeriod *= skipIndex;
                            peakIndex = retPeriod - 4 * skipIndex;
                            int maxPeriod = retPeriod + 4 * skipIndex;

                            if (peakIndex < minPeriod) {
                                peakIndex = minPeriod;
                            }

                            if (maxPeriod > this.maxPeriod) {
                                maxPeriod = this.maxPeriod;
                            }

                            if (channels == 1) {
                                retPeriod = findPitchPeriod(bufferOriginal, position, peakIndex, maxPeriod);
                            } else {
                                // Averaging channels at full rate lets findPitchPeriod read a mono
                                // signal.
                                downsampleInput(bufferOriginal, position, 1);
                                retPeriod = findPitchPeriod(pitchBuffer, 0, peakIndex, maxPeriod);
                            }
                        }
                    }

                    // peakIndex and maxFreq are reused here to hold the new per-sample minimum and
                    // maximum differences.
                    peakIndex = minDiff;
                    maxFreq = maxDiff;

                    // Keep the previous period unless the new estimate is at least as clear
                    if (peakIndex == 0 || prevPeriod == 0 || maxFreq > 3 * peakIndex || peakIndex * 2 <= prevMinDiff * 3) {
                        skipIndex = retPeriod;
                    } else {
                        skipIndex = prevPeriod;
                    }

                    prevMinDiff = peakIndex;
                    prevPeriod = retPeriod;

                    // Speeding up: blend fades from this period into the next and emits newSize
                    // frames, while position skips newSize plus one period. Example: period 100 at
                    // tempo 1.5 blends 100 frames, consumes 200, then copies remainingInput 100,
                    // so 300 in gives 200 out.
                    if (speedLocal > 1.0) {
                        bufferOriginal = inputBuffer;

                        if (speedLocal >= 2.0) {
                            // Example: at tempo 3 with period 100, newSize is 50, so 150 frames in
                            // give 50 out.
                            newSize = (int) (skipIndex / (speedLocal - 1.0f));
                        } else {
                            newSize = skipIndex;
                            remainingInput = (int) ((2.0f - speedLocal) * skipIndex / (speedLocal - 1.0f));
                        }

                        outputBuffer = ensureCapacity(outputBuffer, numOutputSamples, newSize);
                        blend(newSize, channels, outputBuffer, numOutputSamples, bufferOriginal, position, bufferOriginal, position + skipIndex);
                        numOutputSamples += newSize;
                        position += newSize + skipIndex;
                    } else {
                        bufferOriginal = inputBuffer;

                        // Slowing down: one period is copied unchanged, then newSize frames are
                        // blended from the following period back to this one; newSize frames are
                        // consumed. Example: tempo 0.75 with period 100 gives 200 out for 100 in,
                        // then copies 200, so 300 in gives 400 out. Tempo 0.25 gives newSize 33,
                        // so 33 in gives 133 out.
                        if (speedLocal < 0.5f) {
                            newSize = (int) ((skipIndex * speedLocal) / (1.0f - speedLocal));
                        } else {
                            newSize = skipIndex;
                            remainingInput = (int) ((skipIndex * (2.0f * speedLocal - 1.0f)) / (1.0f - speedLocal));
                        }

                        outputBuffer = ensureCapacity(outputBuffer, numOutputSamples, newSize + skipIndex);
                        System.arraycopy(bufferOriginal, position * channels, outputBuffer, numOutputSamples * channels, skipIndex * channels);
                        blend(newSize, channels, outputBuffer, numOutputSamples + skipIndex, bufferOriginal, position + skipIndex, bufferOriginal, position);
                        numOutputSamples += newSize + skipIndex;
                        position += newSize;
                    }
                } while (position + bufferSize <= numInputSamples);

                // Shifts the unconsumed frames to the front so later input appends after them.
                numSamples = numInputSamples - position;
                System.arraycopy(inputBuffer, position * channels, inputBuffer, 0, numSamples * channels);
                numInputSamples = numSamples;
            }
        } else {
            // Simply copy sound data from input to output
            writeOutput(inputBuffer, 0, numInputSamples);
            numInputSamples = 0;
        }

        // Nothing to resample
        if (rate == 1.0f || numOutputSamples == originalNumOutputSamples) {
            return;
        }

        // Change sampling frequency to change pitch
        int newRate = (int) (sampleRate / rate);
        int oldRate = sampleRate;

        // Beware of integer overflow
        while (newRate > 16384 || oldRate > 16384) {
            // Halving both keeps their ratio roughly and bounds products such as
            // rateTarget*oldRate to about 2^28. Example: 22050/44100 becomes 5512/11025 after two
            // halvings.
            newRate /= 2;
            oldRate /= 2;
        }

        // Only the frames produced in this call are moved behind any rateBuffer leftovers.
        // numOutputSamples is then rewound so the resampled frames overwrite them.
        numSamples = numOutputSamples - originalNumOutputSamples;
        bufferOriginal = ensureCapacity(rateBuffer, numRateSamples, numSamples);
        System.arraycopy(outputBuffer, originalNumOutputSamples * channels, bufferOriginal, numRateSamples * channels, numSamples * channels);
        rateBuffer = bufferOriginal;

        numOutputSamples = originalNumOutputSamples;
        numRateSamples += numSamples;
        // Reused as the number of frames to step over. Each step interpolates toward the following
        // frame, so the last frame is held back.
        originalNumOutputSamples = numRateSamples - 1;

        for (peakIndex = 0; peakIndex < originalNumOutputSamples; peakIndex++) {
            // Linear interpolation
            while ((ratePosition + 1) * newRate > rateTarget * oldRate) {
                outputBuffer = ensureCapacity(outputBuffer, numOutputSamples, 1);

                for (int i = 0; i < channels; i++) {
                    short p = rateBuffer[peakIndex * channels + i];
                    short p2 = rateBuffer[(peakIndex + 1) * channels + i];
                    int position = rateTarget * oldRate;
                    int pos2 = (ratePosition + 1) * newRate;
                    int interpolationLength = pos2 - position;
                    // This always equals newRate, so the two weights sum to it. An output frame
                    // that falls exactly on input frame peakIndex takes p alone.
                    int interpolationRemainder = pos2 - ratePosition * newRate;

                    outputBuffer[numOutputSamples * channels + i] = (short) ((p * interpolationLength + p2 * (interpolationRemainder - interpolationLength)) / interpolationRemainder);
                }

                rateTarget++;
                numOutputSamples++;
            }

            ratePosition++;

            // After oldRate input frames, exactly newRate outputs have been made. Resetting both
            // counters keeps the products bounded.
            if (ratePosition == oldRate) {
                ratePosition = 0;
                Assertions.checkState(rateTarget == newRate);
                rateTarget = 0;
            }
        }

        if (originalNumOutputSamples == 0) {
            // Nothing was consumed from rateBuffer
            return;
        }

        // Keep the remaining samples for the next call
        System.arraycopy(rateBuffer, originalNumOutputSamples * channels, rateBuffer, 0, (numRateSamples - originalNumOutputSamples) * channels);
        numRateSamples -= originalNumOutputSamples;
    }
}
