/*
 * Sets an AudioTrack's preferred device from a PreferredAudioDevice; with no provider it passes
 * null, which clears the track's preference.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

public abstract class AudioTrackCompat {
    public static void applyPreferredDevice(AudioTrack track, PreferredAudioDevice audioOutputProvider) {
        AudioDeviceInfo deviceInfo = audioOutputProvider == null ? null : audioOutputProvider.deviceInfo;
        track.setPreferredDevice(deviceInfo);
    }
}
