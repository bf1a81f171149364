// Stand-in for the analytics SDK's MapDispatcher (com.hihonor.hianalytics), which no registry serves: the dispatcher of a map of event fields. Analytics is a plain
// stand-in here: nothing is recorded, stored or sent, so it gives no result (null).
package com.hihonor.hianalytics.hnha;

import java.util.Map;

public final class MapDispatcher {
    private MapDispatcher() {
    }

    public static Object dispatch(Map map) {
        return null;
    }
}
