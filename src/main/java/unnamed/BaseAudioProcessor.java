/*
 * Shared state handling for an audio processor. configure stores the input format and asks the
 * subclass's onConfigure for the output format, and the processor counts as active only while that
 * output format is not NOT_SET. Subclasses fill output through replaceOutputBuffer, which reuses
 * one direct buffer when it is large enough, and getOutput hands that buffer over once and then
 * reports EMPTY_BUFFER. flush drops pending output and the end-of-stream flag, and reset runs
 * flush and then returns the buffer and every format to NOT_SET. Each on* hook runs after the base
 * class has updated its own state.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    /**
     * Reusable backing storage; it is replaced only when a larger size is requested, and reset
     * sets it back to EMPTY_BUFFER.
     */
    public ByteBuffer buffer;
    public AudioProcessor.AudioFormat inputAudioFormat;
    public boolean inputEnded;
    /**
     * Holds EMPTY_BUFFER when no output is waiting. isEnded compares by identity, so it must be
     * the EMPTY_BUFFER constant itself.
     */
    public ByteBuffer outputBuffer = AudioProcessor.EMPTY_BUFFER;
    public AudioProcessor.AudioFormat outputAudioFormat;
    /**
     * Written by the constructor, flush and reset; flush copies the current formats into these
     * fields.
     */
    public AudioProcessor.AudioFormat pendingInputAudioFormat;
    public AudioProcessor.AudioFormat pendingOutputAudioFormat;

    public BaseAudioProcessor() {
        ByteBuffer byteBuffer = AudioProcessor.EMPTY_BUFFER;
        this.buffer = byteBuffer;
        AudioProcessor.AudioFormat processorAudioFormat = AudioProcessor.AudioFormat.NOT_SET;
        this.inputAudioFormat = processorAudioFormat;
        this.outputAudioFormat = processorAudioFormat;
        this.pendingInputAudioFormat = processorAudioFormat;
        this.pendingOutputAudioFormat = processorAudioFormat;
    }

    @Override // AudioProcessor
    public final AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat processorAudioFormat) throws UnhandledAudioFormatException {
        // The input format is stored before onConfigure runs, so if onConfigure throws,
        // inputAudioFormat already holds the new format while outputAudioFormat keeps its previous
        // value.
        this.inputAudioFormat = processorAudioFormat;
        this.outputAudioFormat = onConfigure(processorAudioFormat);
        return isActive() ? this.outputAudioFormat : AudioProcessor.AudioFormat.NOT_SET;
    }

    public final ByteBuffer replaceOutputBuffer(int i) {
        // Allocates only when the request exceeds capacity. For example, with capacity 4096, a
        // request for 1024 clears and reuses the buffer, while a request for 8192 allocates a new
        // 8192-byte native-order buffer. clear sets the limit to the full capacity, not to the
        // requested size.
        if (this.buffer.capacity() < i) {
            this.buffer = ByteBuffer.allocateDirect(i).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.buffer).clear();
        }
        ByteBuffer byteBuffer = this.buffer;
        // The same object the subclass writes into becomes the pending output that getOutput
        // returns.
        this.outputBuffer = byteBuffer;
        return byteBuffer;
    }

    @Override // AudioProcessor
    public final void flush() {
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
        this.pendingInputAudioFormat = this.inputAudioFormat;
        this.pendingOutputAudioFormat = this.outputAudioFormat;
        onFlush();
    }

    @Override // AudioProcessor
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.outputBuffer;
        // Output is handed out only once; a second call without new output returns EMPTY_BUFFER.
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override // AudioProcessor
    public boolean isActive() {
        return this.outputAudioFormat != AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override // AudioProcessor
    public boolean isEnded() {
        // True only after queueEndOfStream and after getOutput has taken the last pending buffer.
        return this.inputEnded && this.outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    public abstract AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat processorAudioFormat) throws UnhandledAudioFormatException;

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    @Override // AudioProcessor
    public final void queueEndOfStream() {
        // The flag is set before the hook runs, so onQueueEndOfStream already sees the input as
        // ended.
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    @Override // AudioProcessor
    public final void reset() {
        // flush runs first, so onFlush is called while the formats are still set, and onReset is
        // called last.
        flush();
        this.buffer = AudioProcessor.EMPTY_BUFFER;
        AudioProcessor.AudioFormat processorAudioFormat = AudioProcessor.AudioFormat.NOT_SET;
        this.inputAudioFormat = processorAudioFormat;
        this.outputAudioFormat = processorAudioFormat;
        this.pendingInputAudioFormat = processorAudioFormat;
        this.pendingOutputAudioFormat = processorAudioFormat;
        onReset();
    }
}
