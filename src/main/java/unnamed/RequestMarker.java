package unnamed;

/**
 * Marker type of the search request states (SearchRequestState, ExtendedRequest, ReleasableState);
 * it declares no members.
 */
public interface RequestMarker {
}
