/*
 * ExoPlayer AudioProcessor that changes the speed, pitch and sample rate of 16-bit PCM by passing
 * samples through a SonicStream. configure records a pending input and output format and requests
 * a new stream; flush then applies the pending formats and either builds that stream or zeroes the
 * counters of the current one. queueInput copies interleaved samples into the stream and processes
 * them, getOutput drains processed frames into a reusable direct buffer, and queueEndOfStream pads
 * with silence to release the tail. The processor counts as active only when speed, pitch or
 * sample rate differ from identity.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import com.google.android.exoplayer2.audio.AudioProcessor;

public final class SonicAudioProcessor implements AudioProcessor {
    public long inputBytes;
    public AudioProcessor.AudioFormat inputAudioFormat;
    public boolean inputEnded;
    public AudioProcessor.AudioFormat outputAudioFormat;
    public long outputBytes;
    /**
     * A value of -1 makes configure use the input sample rate as the output rate.
     */
    public int outputSampleRateHz;
    public float pitch;
    public AudioProcessor.AudioFormat pendingInputAudioFormat;
    public AudioProcessor.AudioFormat pendingOutputAudioFormat;
    public ByteBuffer output;
    public ByteBuffer outputBuffer;
    public float speed;
    public ShortBuffer shortOutputBuffer;
    public SonicStream sonicStream;
    /**
     * Set by configure; while it is true, flush builds a fresh SonicStream instead of clearing the
     * current one.
     */
    public boolean needsNewStream;

	/**
	 * reset sets identity speed and pitch, NOT_SET formats and empty buffers, so a new processor
	 * is inactive until it is configured.
	 */
	public SonicAudioProcessor() {
		reset();
	}

	@Override
	public ByteBuffer getOutput() {
		SonicStream stream = this.sonicStream;
		if (stream != null) {
			// Two bytes per 16-bit sample: 100 available frames of stereo give 100 * 2 * 2 = 400
			// bytes.
			int numOutputBytes = stream.availableFrames * stream.channelCount *  2/*BYTES_PER_SAMPLE*/;
			if (numOutputBytes > 0) {
				// The direct buffer only grows; a smaller request reuses the existing one after
				// clearing it.
				if (this.outputBuffer.capacity() < numOutputBytes) {
					ByteBuffer outputByteBuffer =
							ByteBuffer.allocateDirect(numOutputBytes)
									.order(ByteOrder.nativeOrder());
					this.outputBuffer = outputByteBuffer;
					this.shortOutputBuffer = outputByteBuffer.asShortBuffer();
				} else {
					this.outputBuffer.clear();
					this.shortOutputBuffer.clear();
				}
				ShortBuffer shortOutputBuffer = this.shortOutputBuffer;
				int channelCount = stream.channelCount;
				// Frames that fit in the short view; with a buffer of at least numOutputBytes this
				// equals availableFrames, so each call drains everything.
				int framesToRead = Math.min(shortOutputBuffer.remaining() / channelCount, stream.availableFrames);
				shortOutputBuffer.put(stream.outputSamples, 0, framesToRead * channelCount);
				stream.availableFrames -= framesToRead;
				short[] outputSamples = stream.outputSamples;
				// Moves any undelivered frames to the start of outputSamples so the stream keeps
				// appending after them.
				System.arraycopy(outputSamples, framesToRead * channelCount, outputSamples, 0, stream.availableFrames * channelCount);
				this.outputBytes += numOutputBytes;
				this.outputBuffer.limit(numOutputBytes);
				this.output = this.outputBuffer;
			}
		}
		// The filled buffer is handed out once and replaced by EMPTY_BUFFER, so a second call with
		// no new frames returns an empty buffer.
		ByteBuffer outputBuffer = this.output;
		this.output = AudioProcessor.EMPTY_BUFFER;
		return outputBuffer;
	}

	@Override
	public void queueInput(ByteBuffer inputBuffer) {
		if (!inputBuffer.hasRemaining()) {
			return;
		}
		// Assumes a stream exists, which is only the case after a flush while the processor was
		// active.
		SonicStream sonicStream = this.sonicStream;
		ShortBuffer shortBuffer = inputBuffer.asShortBuffer();
		int inputSize = inputBuffer.remaining();
		this.inputBytes += inputSize;
		// Counts whole interleaved frames: 960 shorts of stereo input make 480 frames.
		int numFrames = shortBuffer.remaining() / sonicStream.channelCount;
		int originalNumFrames = numFrames;
		int originalBytes = inputSize;

		sonicStream.inputBuffer =
				sonicStream.ensureCapacity(
						sonicStream.inputBuffer,
						sonicStream.inputFrameCount,
						numFrames);

		// numFrames * channelCount * 2 / 2 is simply numFrames * channelCount shorts, appended
		// after the frames already queued.
		shortBuffer.get(
				sonicStream.inputBuffer,
				sonicStream.inputFrameCount * sonicStream.channelCount,
				numFrames
						* sonicStream.channelCount
						* 2
						/ 2);

		sonicStream.inputFrameCount += originalNumFrames;
		sonicStream.processStreamInput();

		// The short view keeps its own position, so the byte buffer is advanced here by every byte
		// consumed.
		inputBuffer.position(inputBuffer.position() + originalBytes);
	}

	@Override
	public void queueEndOfStream() {

		SonicStream sonicStream = this.sonicStream;
		if (sonicStream != null) {
			int remainingFrameCount = sonicStream.inputFrameCount;
			float s = sonicStream.speed / sonicStream.pitch;
			float r = sonicStream.rate * sonicStream.pitch;
			// Expected output once the buffered input is played at the combined rate, rounded to
			// nearest: with 1000 frames left, speed 2, pitch 1, rate 1 and no carry, (1000 / 2 +
			// 0) / 1 + 0.5 gives 500 frames on top of those already available.
			int expectedOutputFrames = sonicStream.availableFrames + (int) ((remainingFrameCount / s + sonicStream.inputCarry) / r + 0.5f);

			// Pad the remaining input with silence.
			sonicStream.inputBuffer =
					sonicStream.ensureCapacity(
							sonicStream.inputBuffer,
							remainingFrameCount,
							remainingFrameCount + (2 * sonicStream.paddingFrames));
			for (int xSample = 0; xSample < (2 * sonicStream.paddingFrames) * sonicStream.channelCount; xSample++) {
				sonicStream.inputBuffer[remainingFrameCount * sonicStream.channelCount + xSample] = 0;
			}
			sonicStream.inputFrameCount += 2 * sonicStream.paddingFrames;
			sonicStream.processStreamInput();
			// Any output beyond the estimate, produced from the silent padding, is dropped.
			if (sonicStream.availableFrames > expectedOutputFrames) {
				sonicStream.availableFrames = expectedOutputFrames;
			}
			// Counters are cleared after the final processing, so any input queued later starts
			// from an empty stream.
			sonicStream.inputFrameCount = 0;
			sonicStream.outputFrames = 0;
			sonicStream.inputCarry = 0;
		}

		inputEnded = true;
	}

	@Override
	public boolean isEnded() {
		// Ended only after queueEndOfStream and once getOutput has drained every available frame.
		if (inputEnded) {
			SonicStream stream = sonicStream;
			if(stream == null)
				return true;
			int numFrames = stream.availableFrames;
			return (numFrames * stream.channelCount * 2/*BYTES_PER_SAMPLE*/) == 0;
		} else {
			return false;
		}
	}

	@Override
	public AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat format) throws AudioProcessor.UnhandledAudioFormatException {
		// Only encoding 2, 16-bit PCM, is accepted; the output format keeps the input's channel
		// count and encoding.
		if(format.encoding != 2) {
			throw new AudioProcessor.UnhandledAudioFormatException(format);
		} else {
			int outputSampleRateHz = this.outputSampleRateHz;
			if(outputSampleRateHz == -1 ) {
				outputSampleRateHz = format.sampleRate;
				pendingInputAudioFormat = format;
				pendingOutputAudioFormat = new AudioProcessor.AudioFormat(outputSampleRateHz, format.channelCount, 2);
				needsNewStream = true;
				return pendingOutputAudioFormat;
			}
			pendingInputAudioFormat = format;
			pendingOutputAudioFormat = new AudioProcessor.AudioFormat(outputSampleRateHz, format.channelCount, 2);
			needsNewStream = true;
			return pendingOutputAudioFormat;
		}
	}

	@Override
	public void flush() {

		// Pending formats become current only while the processor is active; otherwise the stream
		// is left as it is and only the counters below are reset.
		if(this.isActive()) {
			inputAudioFormat = pendingInputAudioFormat;
			outputAudioFormat = pendingOutputAudioFormat;
			if(needsNewStream) {
				sonicStream = new SonicStream(speed, pitch, inputAudioFormat.sampleRate, inputAudioFormat.channelCount, outputAudioFormat.sampleRate);
			} else {
				if(sonicStream != null) {
					sonicStream.inputFrameCount = 0;
					sonicStream.availableFrames = 0;
					sonicStream.inputCarry = 0;
					sonicStream.pitchPhase = 0;
					sonicStream.lastPeriod = 0;
					sonicStream.outputFrames = 0;
					sonicStream.skipFrames = 0;
					sonicStream.tailFrames = 0;
					sonicStream.overlapFrames = 0;
					sonicStream.silenceFrames = 0;
				}
			}
		}
		this.output = AudioProcessor.EMPTY_BUFFER;
		inputBytes = 0;
		outputBytes = 0;
		inputEnded = false;
	}

	@Override
	public boolean isActive() {
		// NOT_SET formats carry a sample rate of -1, so the processor is inactive before
		// configure; after that, speed or pitch must differ from 1 by at least 0.0001, or the
		// rates must differ.
		return pendingOutputAudioFormat.sampleRate != -1
				&& (Math.abs(speed - 1f) >= 0.0001f
				|| Math.abs(pitch - 1f) >= 0.0001f
				|| pendingOutputAudioFormat.sampleRate
				!= pendingInputAudioFormat.sampleRate);
	}

	@Override
	public void reset() {
		speed = 1f;
		pitch = 1f;
		pendingInputAudioFormat = AudioProcessor.AudioFormat.NOT_SET;
		pendingOutputAudioFormat = AudioProcessor.AudioFormat.NOT_SET;
		inputAudioFormat = AudioProcessor.AudioFormat.NOT_SET;
		outputAudioFormat = AudioProcessor.AudioFormat.NOT_SET;
		outputBuffer = AudioProcessor.EMPTY_BUFFER;
		shortOutputBuffer = AudioProcessor.EMPTY_BUFFER.asShortBuffer();
		output = AudioProcessor.EMPTY_BUFFER;
		outputSampleRateHz = -1;
		needsNewStream = false;
		sonicStream = null;
		inputBytes = 0;
		outputBytes = 0;
		inputEnded = false;
	}
}
