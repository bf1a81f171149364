/*
 * Points at one track: the group is fetched from the list by groupIndex at construction and kept
 * with the track index and the label.
 */
package unnamed;

public final class TrackRef {

  public final TrackGroupState track;
  public final int trackIndex;

  public final String label;

  public TrackRef(TrackGroupList trackGroupList, int groupIndex, int trackIndex, String label) {
    this.track = (TrackGroupState) trackGroupList.getGroups().get(groupIndex);
    this.trackIndex = trackIndex;
    this.label = label;
  }
}
