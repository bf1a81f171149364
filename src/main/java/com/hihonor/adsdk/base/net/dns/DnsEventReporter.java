/*
 * Logs DNS statistics events: the event type and its whole map at debug level, then only the
 * type's name at info level.
 */
package com.hihonor.adsdk.base.net.dns;

import java.util.Map;

import unnamed.DnsEventType;
import unnamed.DnsStatsListener;

import com.hihonor.adsdk.common.log.Logger2;

public class DnsEventReporter implements DnsStatsListener {
    private static final String TAG = "HnDnsDataReporter";

    @Override
    public void onEvent(DnsEventType eventType, Map<String, Object> map) {
        Logger2.debug(TAG, (Object) (eventType + ":" + map.toString()));
        Logger2.info(TAG, "eventType: " + eventType.name());
    }
}
