package unnamed;

import java.util.LinkedHashMap;

/**
 * Reports a tap on one of the voice assistant's suggestion chips (ChipListAdapter's chips, which
 * open the chip's deep link): the search request and query the chips came with, the event type
 * ("0" a tap) and the chip's name. Used by its caller; the event is the one the result tag
 * chips report taps and exposures under (ExposureTracker: 881301117, "0" tap, "1" exposure).
 */
public final class ChipReporter {
    private ChipReporter() {
    }

    public static void report(String requestId, String query, String eventType, String chipName) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("req_id", requestId == null ? "" : requestId);
        params.put("query", query == null ? "" : query);
        params.put("event_type", eventType);
        params.put("tag_name", chipName == null ? "" : chipName);
        Tracking.tracker.report("881301117", params);
    }
}
