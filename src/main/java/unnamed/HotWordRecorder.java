package unnamed;

import com.hihonor.search.utils.LogUtils;

/**
 * The click on a hot list's way into the aggregated hot search page, with the list's request id: the title or tab
 * tap gives isFirst true, the rank icon or the list's "more" view false (AdView.openAggregatedHotSearch), an entry of
 * the aggregated bar false (MultiClickListener). Used by its callers; the tree names no event for it, so the
 * click is only logged.
 */
public final class HotWordRecorder {
    private HotWordRecorder() {
    }

    public static void recordClick(String reqId, boolean isFirst) {
        LogUtils.INSTANCE.i("HotWordRecorder", "aggregated hot search entry, reqId: " + reqId + ", first: " + isFirst);
    }
}
