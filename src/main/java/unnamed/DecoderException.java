/*
 * Exception for a codec failure; its message names the failing decoder, and it keeps MediaCodec's
 * diagnostic string when one is available.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.util.Util;

public class DecoderException extends BaseAppException {
    public final String diagnosticInfo;

    public DecoderException(IllegalStateException cause, MediaCodecInfo context) {
        // A null codec info gives the message "Decoder failed: null".
        super(new StringBuilder("Decoder failed: ").append(context == null ? null : context.name).toString(), cause);
        String diagnosticInfo;
        // CodecException exists only from API 21, so older devices and other causes leave
        // diagnosticInfo null.
        if (Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (cause instanceof MediaCodec.CodecException)) {
            diagnosticInfo = ((MediaCodec.CodecException) cause).getDiagnosticInfo();
        } else {
            diagnosticInfo = null;
        }
        this.diagnosticInfo = diagnosticInfo;
    }
}
