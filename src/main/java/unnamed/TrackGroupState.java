/*
 * Describes one media track group with each track's support level, which tracks are selected and
 * whether adaptive switching is on, and can write itself to a Bundle. The constructor checks and
 * copies its inputs, so equality, hashing and bundling all work from this object's own arrays.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.util.Arrays;

public final class TrackGroupState implements BundleConvertible {
    static {
        // Touches Util so that it is initialized before the keys.
        int sdkInt = Util.SDK_INT;
    }

    /**
     * Keys are base-36 strings of 0, 1, 3 and 4, so they read "0", "1", "3" and "4" in the bundle.
     */
    public static final String KEY_TRACK_GROUP = Integer.toString(0, 36);
    public static final String KEY_TRACK_SUPPORT = Integer.toString(1, 36);
    public static final String KEY_TRACK_SELECTED = Integer.toString(3, 36);
    public static final String KEY_ADAPTIVE = Integer.toString(4, 36);
    public final boolean adaptive;
    public final int length;
    public final TrackGroup trackGroup;
    public final int[] trackSupport;
    public final boolean[] trackSelected;

    public TrackGroupState(TrackGroup trackGroup, boolean adaptive, int[] trackSupport, boolean[] trackSelected) {
        this.length = trackGroup.length;
        // Both arrays must have one entry per track in the group, otherwise an
        // IllegalArgumentException is thrown.
        Assertions.checkArgument(length == trackSupport.length && length == trackSelected.length);
        this.trackGroup = trackGroup;
        // Adaptive is kept only with two or more tracks: a single-track group passed adaptive true
        // stores false.
        this.adaptive = adaptive && this.length > 1;
        // Cloning keeps later changes to the caller's arrays out of this object.
        this.trackSupport = trackSupport.clone();
        this.trackSelected = trackSelected.clone();
    }

    public final int getType() {
        return this.trackGroup.type;
    }

    public final boolean hasSelectedTrack() {
        for (boolean z : this.trackSelected) {
            if (z) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackGroupState.class != obj.getClass()) {
            return false;
        }
        TrackGroupState trackGroupState = (TrackGroupState) obj;
        // length is not compared directly because it follows from the track group.
        return this.adaptive == trackGroupState.adaptive && this.trackGroup.equals(trackGroupState.trackGroup) && Arrays.equals(this.trackSupport, trackGroupState.trackSupport) && Arrays.equals(this.trackSelected, trackGroupState.trackSelected);
    }

    @Override
    public final int hashCode() {
        return (((((this.trackGroup.hashCode() * 31) + (this.adaptive ? 1 : 0)) * 31) + Arrays.hashCode(this.trackSupport)) * 31) + Arrays.hashCode(this.trackSelected);
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBundle(KEY_TRACK_GROUP, this.trackGroup.toBundle());
        bundle.putIntArray(KEY_TRACK_SUPPORT, this.trackSupport);
        bundle.putBooleanArray(KEY_TRACK_SELECTED, this.trackSelected);
        bundle.putBoolean(KEY_ADAPTIVE, this.adaptive);
        return bundle;
    }
}
