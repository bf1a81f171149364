/*
 * Copies a feed item's tracking fields into a report parameter map under fixed keys. It adds the
 * constant "H02" as tp_id and the current round id from the shared tracker.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed;

import java.util.LinkedHashMap;

public abstract class FeedTrackParams {
    public static void fillTrackParams(LinkedHashMap linkedHashMap, ResultFeed.Track track) {
        // put replaces any entry already under the same key, and LinkedHashMap accepts null
        // values, so missing track fields are stored as null.
        linkedHashMap.put("cp_id", track.getCpId());
        // The same constant is written whatever the track holds.
        linkedHashMap.put("tp_id", "H02");
        linkedHashMap.put("feed_id", track.getBusinessId());
        linkedHashMap.put("algo_id", track.getAlgoId());
        linkedHashMap.put("algo_trace_id", track.getAlgoTraceId());
        linkedHashMap.put("feed_card_type", track.getFeedCardType());
        linkedHashMap.put("access_code", track.getAccessCode());
        linkedHashMap.put("is_support", track.isSupport());
        linkedHashMap.put("b_request_id", track.getBRequestId());
        // Read from Tracking.tracker when this runs, not taken from the track.
        linkedHashMap.put("b_round_id", Tracking.tracker.getRoundId());
        linkedHashMap.put("b_query", track.getBQuery());
        linkedHashMap.put("b_query_type", track.getBQueryType());
        // web_req_id repeats the value written under b_request_id.
        linkedHashMap.put("web_req_id", track.getBRequestId());
        linkedHashMap.put("feed_title", track.getTitle());
        linkedHashMap.put("cp_name", track.getCpName());
        linkedHashMap.put("is_v", track.isV());
        linkedHashMap.put("cover_type", track.getCoverType());
        linkedHashMap.put("tag_name", track.getTagName());
        linkedHashMap.put("req_id", track.getRequestId());
        linkedHashMap.put("page_id", track.getPageId());
        linkedHashMap.put("comp_id", track.getCompId());
        linkedHashMap.put("ux_style", track.getUxStyle());
        linkedHashMap.put("feeds_show_type", track.getType());
        linkedHashMap.put("feeds_show_style", track.getStyle());
    }
}
