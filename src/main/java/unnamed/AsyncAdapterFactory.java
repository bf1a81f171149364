/*
 * Contract that builds a MediaCodecAdapter from its configuration and may throw IOException.
 */
package unnamed;

import java.io.IOException;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

public interface AsyncAdapterFactory {

  MediaCodecAdapter read(MediaCodecAdapter.Configuration response) throws IOException;

}
