// Stand-in for the analytics SDK's MapHandler (com.hihonor.hianalytics), which no registry serves: the handler of a map of event fields. Analytics is a plain
// stand-in here: nothing is recorded, stored or sent, so it gives no result (null).
package com.hihonor.hianalytics.hnha;

import java.util.Map;

public final class MapHandler {
    private MapHandler() {
    }

    public static Object handle(Map map) {
        return null;
    }
}
