package unnamed;

import java.util.Map;

/**
 * The interface the ad SDK's DnsEventReporter implements, with the methods it overrides.
 */
public interface DnsStatsListener {
    void onEvent(DnsEventType eventType, Map<String, Object> map);
}
