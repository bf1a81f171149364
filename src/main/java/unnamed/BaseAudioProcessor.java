package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Base for PCM processors. It tracks input and output formats and one reusable direct output
 * buffer. Subclasses implement onConfigure and may override the other on* hooks.
 */
public abstract class BaseAudioProcessor implements PcmAudioProcessor {
    public ByteBuffer buffer;
    public ProcessorAudioFormat inputAudioFormat;
    public boolean inputEnded;
    public ByteBuffer outputBuffer = PcmAudioProcessor.EMPTY_BUFFER;
    public ProcessorAudioFormat outputAudioFormat;
    public ProcessorAudioFormat pendingInputAudioFormat;
    public ProcessorAudioFormat pendingOutputAudioFormat;

    public BaseAudioProcessor() {
        ByteBuffer byteBuffer = PcmAudioProcessor.EMPTY_BUFFER;
        this.buffer = byteBuffer;
        ProcessorAudioFormat processorAudioFormat = ProcessorAudioFormat.NOT_SET;
        this.inputAudioFormat = processorAudioFormat;
        this.outputAudioFormat = processorAudioFormat;
        this.pendingInputAudioFormat = processorAudioFormat;
        this.pendingOutputAudioFormat = processorAudioFormat;
    }

    @Override // unnamed.PcmAudioProcessor
    public final ProcessorAudioFormat configure(ProcessorAudioFormat processorAudioFormat) throws UnhandledAudioFormatException {
        this.inputAudioFormat = processorAudioFormat;
        this.outputAudioFormat = onConfigure(processorAudioFormat);
        // If onConfigure returns NOT_SET the processor is inactive, and configure returns NOT_SET
        // as well.
        return isActive() ? this.outputAudioFormat : ProcessorAudioFormat.NOT_SET;
    }

    /**
     * Reuses the current buffer if its capacity is at least i, clearing it; otherwise it allocates
     * a new direct buffer in native order. Example: with capacity 4096, a request of 1024 reuses
     * it and a request of 8192 reallocates.
     */
    public final ByteBuffer replaceOutputBuffer(int i) {
        if (this.buffer.capacity() < i) {
            this.buffer = ByteBuffer.allocateDirect(i).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.buffer).clear();
        }
        ByteBuffer byteBuffer = this.buffer;
        this.outputBuffer = byteBuffer;
        return byteBuffer;
    }

    @Override // unnamed.PcmAudioProcessor
    public final void flush() {
        this.outputBuffer = PcmAudioProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
        this.pendingInputAudioFormat = this.inputAudioFormat;
        this.pendingOutputAudioFormat = this.outputAudioFormat;
        onFlush();
    }

    @Override // unnamed.PcmAudioProcessor
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.outputBuffer;
        // Output is handed out once. A second call before new output is produced returns
        // EMPTY_BUFFER.
        this.outputBuffer = PcmAudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override // unnamed.PcmAudioProcessor
    public boolean isActive() {
        return this.outputAudioFormat != ProcessorAudioFormat.NOT_SET;
    }

    @Override // unnamed.PcmAudioProcessor
    public boolean isEnded() {
        // Ended only after end of stream was queued and all pending output has been taken.
        return this.inputEnded && this.outputBuffer == PcmAudioProcessor.EMPTY_BUFFER;
    }

    public abstract ProcessorAudioFormat onConfigure(ProcessorAudioFormat processorAudioFormat) throws UnhandledAudioFormatException;

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    @Override // unnamed.PcmAudioProcessor
    public final void queueEndOfStream() {
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    @Override // unnamed.PcmAudioProcessor
    public final void reset() {
        // flush runs first, so onFlush still sees the configured formats; they are cleared only
        // afterwards.
        flush();
        this.buffer = PcmAudioProcessor.EMPTY_BUFFER;
        ProcessorAudioFormat processorAudioFormat = ProcessorAudioFormat.NOT_SET;
        this.inputAudioFormat = processorAudioFormat;
        this.outputAudioFormat = processorAudioFormat;
        this.pendingInputAudioFormat = processorAudioFormat;
        this.pendingOutputAudioFormat = processorAudioFormat;
        onReset();
    }
}
