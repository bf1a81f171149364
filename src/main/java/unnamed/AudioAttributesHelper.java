/*
 * Sets the usage value on an AudioAttributes builder it is given.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {
    public static void setAttributesUsage(AudioAttributes.Builder builder, int usage) {
        builder.setUsage(usage);
    }
}
