/*
 * Supplies the app ID and channel that BaseHiAnalyticsTracker uses, for one of three trackers
 * chosen by kind: 0 gives the A pair, 1 the B pair, and any other value the OAID pair.
 */
package unnamed;

public final class TrackerConfig extends BaseHiAnalyticsTracker {
    public final int kind;

    public TrackerConfig(int i) {
        this.kind = i;
    }

    @Override
    public final String getAppId() {
        // Keep these kind values in step with getChannel so that each tracker gets a matching
        // pair.
        switch (this.kind) {
            case 0:
                return "ha_honor_search_tag";
            case 1:
                return "ha_honor_search_tag_b";
            default:
                return "ha_honor_search_tag_oaid";
        }
    }

    @Override
    public final String getChannel() {
        switch (this.kind) {
            case 0:
                return "TrackerA";
            case 1:
                return "TrackerB";
            default:
                return "TrackerOAID";
        }
    }
}
