package unnamed;

import androidx.media3.common.Timeline;

/**
 * Gives a value together with its timeline descriptor.
 */
public interface ValueSource3 {
    Object getValue();

    Timeline getDescriptor();
}
