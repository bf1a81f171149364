/*
 * Immutable override that selects given track indices within one media TrackGroup. It checks the
 * indices on construction, compares by value, and serialises to a Bundle under two short keys.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Util;
import com.google.common.primitives.Ints;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

public final class TrackSelectionOverride implements Bundleable {
  public static final String FIELD_TRACK_GROUP;
  public static final String FIELD_TRACK_INDICES;
  public final TrackGroup trackGroup;
  public final ImmutableList tracks;
  public static final DispatchAdapter CREATOR;

  static {
    int i = Util.SDK_INT;
    // Keys are 0 and 1 written in base 36, which gives "0" and "1".
    FIELD_TRACK_GROUP = Integer.toString(0, 36);
    FIELD_TRACK_INDICES = Integer.toString(1, 36);
    CREATOR = new DispatchAdapter(0);
  }

  public TrackSelectionOverride(TrackGroup mediaTrackGroup, List list) {
    // Every index must lie in [0, group length). For example, a group of length 3 with indices [0,
    // 3] throws because the max, 3, is not below 3. An empty list skips the check.
    if (!list.isEmpty() && (((Integer) Collections.min(list)).intValue() < 0 || ((Integer) Collections.max(list)).intValue() >= mediaTrackGroup.length)) {
      throw new IndexOutOfBoundsException();
    }
    this.trackGroup = mediaTrackGroup;
    // Copied into an immutable list, so later changes to the argument do not affect this override.
    this.tracks = ImmutableList.copyOf(list);
  }

  @Override
  public final boolean equals(Object obj) {
    boolean z;
    if (this == obj) {
      z = true;
    } else if (obj == null) {
      z = false;
    } else if (TrackSelectionOverride.class != obj.getClass()) {
      z = false;
    } else {
      TrackSelectionOverride trackSelectionOverride = (TrackSelectionOverride) obj;
      z = this.trackGroup.equals(trackSelectionOverride.trackGroup) && this.tracks.equals(trackSelectionOverride.tracks);
    }
    return z;
  }

  @Override
  public final int hashCode() {
    // Uses the same two fields as equals, so equal overrides hash alike.
    return this.trackGroup.hashCode() + (this.tracks.hashCode() * 31);
  }

  @Override
  public final Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putBundle(FIELD_TRACK_GROUP, this.trackGroup.toBundle());
    // Indices are unboxed into an int array in list order.
    bundle.putIntArray(FIELD_TRACK_INDICES, Ints.toArray(this.tracks));
    return bundle;
  }
}
