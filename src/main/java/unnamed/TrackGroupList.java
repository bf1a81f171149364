/*
 * Immutable list of track group states. It can report whether a selected track of a given type
 * exists, compares by its groups, and serializes them into a Bundle under one key.
 */
package unnamed;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public final class TrackGroupList implements Bundleable {
    public static final TrackGroupList EMPTY = new TrackGroupList(ImmutableList.of());
    /**
     * Base-36 text of 0, so the bundle key is "0".
     */
    public static final String FIELD_GROUPS = Integer.toString(0, 36);
    public final ImmutableList groups;

    public TrackGroupList(ImmutableList list) {
        this.groups = ImmutableList.copyOf(list);
    }

    public final ImmutableList getGroups() {
        return this.groups;
    }

    public final boolean containsType(int i) {
        // Scans in order and stops at the first group that both has a selected track and matches
        // the type; an empty list gives false.
        for (int i2 = 0; i2 < this.groups.size(); i2++) {
            TrackGroupState trackGroupState = (TrackGroupState) this.groups.get(i2);
            if (trackGroupState.hasSelectedTrack() && trackGroupState.getType() == i) {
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
        if (obj != null && TrackGroupList.class == obj.getClass()) {
            return this.groups.equals(((TrackGroupList) obj).groups);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.groups.hashCode();
    }

    @Override // unnamed.Bundleable
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Each group is converted by ImageUtils2.toBundles, and the result is stored as one
        // parcelable list.
        ArrayList list = ImageUtils2.toBundles(this.groups);
        bundle.putParcelableArrayList(FIELD_GROUPS, list);
        return bundle;
    }
}
