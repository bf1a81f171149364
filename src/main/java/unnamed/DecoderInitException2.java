/*
 * Exception for a decoder that fails to initialise, carrying a diagnostic string, a recoverable
 * flag and codec details.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException;

/**
 * Thrown when a failure occurs initializing a decoder.
 */
public final class DecoderInitException2 extends Exception {

    public final String codecName;
    public final boolean recoverable;
    public final String diagnosticInfo;

    /**
     * The message is built from the result and the format. The diagnostic string ends in the
     * absolute value of the result, with neg_ added for negative results, so -5 ends in neg_5.
     * Codec info is null, and the format's sampleMimeType is passed as codecName.
     */
    public DecoderInitException2(int result, Format source, DecoderQueryException inputBuffer, boolean chunkIndexByte) {
        this(
                "Decoder init failed: [" + result + "], " + source,
                inputBuffer,
                "com.google.android.exoplayer2.mediacodec.MediaCodecRenderer_" + (0 > result ? "neg_" : "") + Math.abs(result),
                chunkIndexByte,
                null,
                source.sampleMimeType);
    }

    public DecoderInitException2(
            String message,
            Throwable cause,
            String diagnosticInfo,
            boolean recoverable,
            MediaCodecInfo codecInfo,
            String codecName) {
        super(message, cause);
        this.diagnosticInfo = diagnosticInfo;
        this.recoverable = recoverable;
        this.codecInfo = codecInfo;
        this.codecName = codecName;
    }
    public final MediaCodecInfo codecInfo;

}
