/*
 * Immutable bundle of what a media codec needs to be set up: the codec's info, the MediaFormat to
 * configure it with, the source Format, an output Surface and a MediaCrypto.
 */
package unnamed;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

public final class CodecConfiguration {
    public final MediaCodecInfo codecInfo;
    public final MediaCrypto crypto;
    public final Format format;
    public final MediaFormat mediaFormat;
    public final Surface surface;

    /**
     * Stores each argument unchanged; none is checked for null here.
     */
    public CodecConfiguration(MediaCodecInfo codecInfo, MediaFormat mediaFormat, Format format, Surface surface, MediaCrypto mediaCrypto) {
        this.codecInfo = codecInfo;
        this.mediaFormat = mediaFormat;
        this.format = format;
        this.surface = surface;
        this.crypto = mediaCrypto;
    }
}
