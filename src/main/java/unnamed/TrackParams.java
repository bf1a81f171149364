package unnamed;

import java.util.Map;

/**
 * The search round fields of an ad report (HonorAdSdk's fetch reports for modules 4 and 11): the
 * query type under queryTypeKey and the tracker's current round id under roundIdKey.
 */
public final class TrackParams {
    private TrackParams() {
    }

    public static void putQueryFields(Map<String, String> map, String queryTypeKey, String queryType, Tracker2 tracker, String roundIdKey) {
        map.put(queryTypeKey, queryType);
        map.put(roundIdKey, tracker.getRoundId());
    }
}
