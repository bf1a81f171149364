/*
 * Snapshot of one media3 TrackGroup together with a support level and a selection flag for each
 * track, plus whether adaptive selection applies. The constructor checks that the array lengths
 * match the group and copies both arrays. equals and hashCode cover the group, the adaptive flag
 * and both arrays. toBundle writes those same four values under short keys.
 */
package unnamed;

import android.os.Bundle;
import androidx.media3.common.TrackGroup;

import java.util.Arrays;

public final class TrackGroupState2 implements Bundleable {

    public static final String KEY_TRACK_GROUP;

    public static final String KEY_TRACK_SUPPORT;

    public static final String KEY_TRACK_SELECTED;

    public static final String KEY_ADAPTIVE;

    public final boolean adaptive;

    public final TrackGroup trackGroup;

    public final int[] trackSupport;

    public final boolean[] trackSelected;

    /**
     * Track count taken from the group; both arrays have exactly this length.
     */
    public final int trackCount;

    static {
        // Each key is its index written in base 36, so 0, 1, 3 and 4 become "0", "1", "3" and "4".
        KEY_TRACK_GROUP = Integer.toString(0, 36);
        KEY_TRACK_SUPPORT = Integer.toString(1, 36);
        KEY_TRACK_SELECTED = Integer.toString(3, 36);
        KEY_ADAPTIVE = Integer.toString(4, 36);
    }

    public TrackGroupState2(TrackGroup group, boolean adaptiveSupported, int[] support, boolean[] selected) {
        this.trackCount = group.length;
        boolean sizesMatch;
        // checkArgument throws IllegalArgumentException unless both arrays match the group's
        // length.
        if (this.trackCount == support.length && this.trackCount == selected.length) {
            sizesMatch = true;
        } else {
            sizesMatch = false;
        }

        com.google.common.base.Preconditions.checkArgument(sizesMatch);
        this.trackGroup = group;
        // adaptive stays true only for groups with more than one track. For example, a
        // single-track group passed true stores false.
        adaptiveSupported &= this.trackCount > 1;
        this.adaptive = adaptiveSupported;
        // The arrays are cloned, so later writes to the caller's arrays do not change this
        // snapshot.
        this.trackSupport = support.clone();
        this.trackSelected = selected.clone();
    }

    public final int getTrackType() {
        return this.trackGroup.type;
    }

    /**
     * Returns true as soon as any track is selected. An empty array gives false.
     */
    public final boolean hasSelectedTrack() {
        boolean[] selected = this.trackSelected;
        boolean found = false;
        int length = selected.length;
        int index = 0;

        boolean result;
        while (true) {
            result = found;
            if (index >= length) {
                break;
            }

            if (selected[index]) {
                result = true;
                break;
            }

            ++index;
        }

        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            Class ownClass = this.getClass();
            Class otherClass = other.getClass();
            // Requires the exact same class. trackCount is not compared because it follows from
            // the group.
            if (ownClass == otherClass) {
                TrackGroupState2 that = (TrackGroupState2) other;
                if (this.adaptive != that.adaptive || !this.trackGroup.equals(that.trackGroup) || !Arrays.equals(this.trackSupport, that.trackSupport) || !Arrays.equals(this.trackSelected, that.trackSelected)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Combines group, adaptive flag, support array and selection array in that order, using
        // multiplier 31, to match the fields compared in equals.
        int result = (this.trackGroup.hashCode() * 31 + (this.adaptive ? 1 : 0)) * 31;
        int supportHash = Arrays.hashCode(this.trackSupport);
        int selectedHash = Arrays.hashCode(this.trackSelected);
        return (supportHash + result) * 31 + selectedHash;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        Bundle groupBundle = this.trackGroup.toBundle();
        bundle.putBundle(KEY_TRACK_GROUP, groupBundle);
        bundle.putIntArray(KEY_TRACK_SUPPORT, this.trackSupport);
        bundle.putBooleanArray(KEY_TRACK_SELECTED, this.trackSelected);
        bundle.putBoolean(KEY_ADAPTIVE, this.adaptive);
        return bundle;
    }

}
