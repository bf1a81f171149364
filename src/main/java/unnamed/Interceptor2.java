/*
 * Hook that builds a media3 MediaCodecAdapter from a CodecConfiguration and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Interceptor2 {
   androidx.media3.exoplayer.mediacodec.MediaCodecAdapter intercept(CodecConfiguration config) throws IOException;
}
