/*
 * An immutable list of track-group states. It can say whether a track type has a selected track,
 * and it can be saved to a Bundle. equals and hashCode depend only on that list. EMPTY is a shared
 * instance with no groups.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import androidx.media3.common.util.BundleCollectionUtil;
import androidx.media3.common.util.Util;

import android.os.Bundle;

public final class TracksInfo implements Bundleable {
    public static final TracksInfo EMPTY;
    public static final String FIELD_TRACK_GROUPS;
    public final ImmutableList trackGroups;

    public TracksInfo(ImmutableList immutableList) {
        // Guava's copyOf keeps a snapshot, so later changes to a caller's mutable list do not show
        // through.
        this.trackGroups = ImmutableList.copyOf(immutableList);
    }

    /**
     * Returns true only if some group of type i has a selected track, so an empty list always
     * gives false.
     */
    public final boolean containsType(int i) {
        for (int i2 = 0; i2 < this.trackGroups.size(); i2++) {
            TrackGroupState2 trackGroupState2 = (TrackGroupState2) this.trackGroups.get(i2);
            if (trackGroupState2.hasSelectedTrack() && trackGroupState2.getTrackType() == i) {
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
        if (obj == null || TracksInfo.class != obj.getClass()) {
            return false;
        }
        return this.trackGroups.equals(((TracksInfo) obj).trackGroups);
    }

    @Override
    public final int hashCode() {
        return this.trackGroups.hashCode();
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Each group is turned into its own Bundle, and the list of them is stored under
        // FIELD_TRACK_GROUPS.
        bundle.putParcelableArrayList(FIELD_TRACK_GROUPS, BundleCollectionUtil.toBundleArrayList((ImmutableList<Object>) this.trackGroups, group -> ((TrackGroupState2) group).toBundle()));
        return bundle;
    }

    static {
        EMPTY = new TracksInfo(ImmutableList.of());
        int apiLevel = Util.SDK_INT;
        // The key is field index 0 written in base 36, which is "0".
        FIELD_TRACK_GROUPS = Integer.toString(0, 36);
    }
}
