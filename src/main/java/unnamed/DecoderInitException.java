package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException;

/**
 * Thrown when a failure occurs instantiating a decoder.
 */
public final class DecoderInitException extends Exception {

  public final String mimeType;

  public final boolean recoverable;

  /** The {@link MediaCodecInfo} of the decoder that failed to initialize. */
  public final MediaCodecInfo decoderInfo;

  /** An optional developer-readable diagnostic information string. May be {@code null}. */
  public final String diagnosticInfo;

  public DecoderInitException(
      int errorCode, androidx.media3.common.Format format, DecoderQueryException e, boolean isDecoderPrivate) {
    // Builds the diagnostic name from the code sign and magnitude, so -5 gives a "_neg_5" suffix
    // and 5 gives "_5".
    this(
        "Decoder init failed: [" + errorCode + "], " + format,
        e,
        format.sampleMimeType,
        isDecoderPrivate,
        /* decoderInfo= */ null,
        "com.google.android.exoplayer2.mediacodec.MediaCodecRenderer_"
            + (errorCode < 0 ? "neg_" : "")
            + Math.abs(errorCode));
  }

  public DecoderInitException(
      String message,
      Throwable cause,
      String mimeType,
      boolean isDecoderPrivate,
      MediaCodecInfo decoderInfo,
      String diagnosticInfo) {
    super(message, cause);
    this.mimeType = mimeType;
    // The isDecoderPrivate argument is stored as recoverable.
    this.recoverable = isDecoderPrivate;
    this.decoderInfo = decoderInfo;
    this.diagnosticInfo = diagnosticInfo;
  }
}
