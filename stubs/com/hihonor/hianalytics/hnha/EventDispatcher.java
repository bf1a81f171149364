// Stand-in for the analytics SDK's EventDispatcher (com.hihonor.hianalytics), which no registry serves: the dispatcher of queued analytics events. Analytics is a plain
// stand-in here: nothing is recorded, stored or sent, so a dispatch sends nothing.
package com.hihonor.hianalytics.hnha;

import java.util.List;

public final class EventDispatcher {
    public static void dispatch(EventDispatcher dispatcher) {
    }

    public static void dispatchAll(List events) {
    }
}
