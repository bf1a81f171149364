// Stand-in for the analytics SDK's EventStore (com.hihonor.hianalytics), which no registry serves: the store of analytics events. Analytics is a plain
// stand-in here: nothing is recorded, stored or sent, so an insert stores nothing and gives no result (null).
package com.hihonor.hianalytics.hnha;

import android.content.ContentValues;
import java.util.List;

public final class EventStore {
    public static Object insertEvents(EventStore store, int firstCode, List firstList, ContentValues contentValues,
            int secondCode, List secondList, int thirdCode, List thirdList, int fourthCode, List fourthList,
            int fifthCode) {
        return null;
    }
}
