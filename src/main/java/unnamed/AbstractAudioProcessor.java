/*
 * Implements the media3 AudioProcessor contract as a base class. Subclasses supply onConfigure and
 * fill output through replaceOutputBuffer. configure records a pending input and output format
 * without touching the active pair. flush promotes the pending pair to active, clears
 * end-of-stream state and then calls onFlush. reset flushes and returns every format to NOT_SET.
 * Undelivered output lives in outputBuffer, which getOutput hands out once, and isEnded needs both
 * queueEndOfStream and that buffer drained.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 音频处理器的抽象基类。
 *
 */
public abstract class AbstractAudioProcessor implements AudioProcessor {
    /**
     * Reusable storage owned by the processor; outputBuffer points at it while output is waiting
     * to be read.
     */
    public ByteBuffer buffer = AudioProcessor.EMPTY_BUFFER;
    public AudioFormat inputAudioFormat;
    public boolean inputEnded;
    /**
     * Starts equal to EMPTY_BUFFER because buffer is initialised to it just above.
     */
    public ByteBuffer outputBuffer = buffer;
    public AudioFormat outputAudioFormat;
    public AudioFormat pendingInputAudioFormat;
    public AudioFormat pendingOutputAudioFormat;

    public AbstractAudioProcessor() {
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        inputAudioFormat = audioFormat;
        outputAudioFormat = audioFormat;
        pendingInputAudioFormat = audioFormat;
        pendingOutputAudioFormat = audioFormat;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = outputBuffer;
        // Each result is returned once: a second call returns EMPTY_BUFFER until
        // replaceOutputBuffer runs again.
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public final void queueEndOfStream() {
        inputEnded = true;
        onQueueEndOfStream();
    }

    @Override
    public boolean isEnded() {
        // The reference comparison means any output not yet taken by getOutput keeps the processor
        // from reporting ended.
        return inputEnded && outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public final AudioFormat configure(AudioFormat audioFormat) throws UnsupportedFormatException {
        pendingInputAudioFormat = audioFormat;
        pendingOutputAudioFormat = onConfigure(audioFormat);
        // pendingOutputAudioFormat keeps the onConfigure result, but an inactive processor reports
        // NOT_SET to the caller.
        return isActive() ? pendingOutputAudioFormat : AudioFormat.NOT_SET;
    }

    @Override
    public final void flush() {
        // Undelivered output is discarded, so data queued before the flush never reaches
        // getOutput.
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        inputEnded = false;
        // After a flush, the pending formats become the active ones.
        inputAudioFormat = pendingInputAudioFormat;
        outputAudioFormat = pendingOutputAudioFormat;
        onFlush();
    }

    /**
     * 在 {@link #flush()} 末尾调用的回调。
     *
     */
    public void onFlush() {
    }

    @Override
    public final void reset() {
        // flush runs first, so onFlush sees the pending formats promoted before reset sets all
        // four to NOT_SET and calls onReset.
        flush();
        buffer = AudioProcessor.EMPTY_BUFFER;
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        inputAudioFormat = audioFormat;
        outputAudioFormat = audioFormat;
        pendingInputAudioFormat = audioFormat;
        pendingOutputAudioFormat = audioFormat;
        onReset();
    }

    /**
     * 调用 {@link #queueEndOfStream()} 时有回调Action。
     *
     */
    public void onQueueEndOfStream() {
    }

    /**
     * 调用 {@link #reset()} 时有回调Action。
     *
     */
    public void onReset() {
    }

    @Override
    public boolean isActive() {
        // Reads the pending format, so the processor counts as active right after configure,
        // before any flush.
        return pendingOutputAudioFormat != AudioFormat.NOT_SET;
    }

    /**
     * Return NOT_SET to leave the processor inactive; configure then also reports NOT_SET.
     */
    public abstract AudioFormat onConfigure(AudioFormat audioFormat) throws UnsupportedFormatException;

    /**
     * Reuses buffer when its capacity is at least i. For example, capacity 4096 with i=1024 only
     * clears it, while i=8192 allocates a new direct buffer in native order. The returned buffer
     * has position 0 and limit equal to its capacity, not i.
     */
    public final ByteBuffer replaceOutputBuffer(int i) {
        if (buffer.capacity() < i) {
            buffer = ByteBuffer.allocateDirect(i).order(ByteOrder.nativeOrder());
        } else {
            buffer.clear();
        }
        ByteBuffer byteBuffer = buffer;
        outputBuffer = byteBuffer;
        return byteBuffer;
    }
}
