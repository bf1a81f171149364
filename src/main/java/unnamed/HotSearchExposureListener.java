package unnamed;

/**
 * Marker type that adds no members to AdapterContract.
 */
public interface HotSearchExposureListener extends AdapterContract {
}
