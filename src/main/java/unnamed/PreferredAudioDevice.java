package unnamed;

import android.media.AudioDeviceInfo;

/** The audio output that AudioTrackCompat routes a track to (null device: the default route). */
public final class PreferredAudioDevice {
    public AudioDeviceInfo deviceInfo;
}
