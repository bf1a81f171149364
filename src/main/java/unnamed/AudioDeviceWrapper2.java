/*
 * Holds one Android AudioDeviceInfo in a public final field that the constructor sets once.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioDeviceWrapper2 {
    public final AudioDeviceInfo audioDeviceInfo;

    public AudioDeviceWrapper2(AudioDeviceInfo audioDeviceInfo) {
        this.audioDeviceInfo = audioDeviceInfo;
    }
}
