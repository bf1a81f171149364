/*
 * Abstracts access to the media codec list: counting codecs, fetching one by index, and checking
 * feature, profile and hardware support against a codec's capabilities.
 */
package unnamed;

import android.media.MediaCodecInfo;

public interface CodecCapabilityQuery {
    MediaCodecInfo getCodecInfoAt(int index);

    int getCodecCount();

    boolean isFormatSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isProfileSupported(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isHardwareBacked();
}
