/*
 * Records a preferred audio output device on a TrackAudioOutput and, when that output already has
 * an AudioTrack, pushes the device to the track at once.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

public abstract class AudioRoutingUtil {
    public static void applyRoutedDevice(AudioOutput processor, Object audioDeviceInfo) {
        // A null argument clears the preference; any other value must be an AudioDeviceInfo or
        // this cast throws.
        RoutedAudioDevice device = audioDeviceInfo == null ? null : new RoutedAudioDevice((AudioDeviceInfo) audioDeviceInfo);
        ((TrackAudioOutput) processor).preferredDevice = device;
        // Without a track only the stored preference changes.
        AudioTrack track = ((TrackAudioOutput) processor).audioTrack;
        if (track != null) {
            RoutedDeviceApplier.apply(track, device);
        }
    }
}
