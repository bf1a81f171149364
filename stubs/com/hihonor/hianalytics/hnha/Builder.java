// Stand-in for the analytics SDK's shrunk class com.hihonor.hianalytics.hnha.Builder (com.hihonor.hianalytics), which no registry serves: the
// record table whose update and merge the SDK's task bodies run. Analytics is a plain stand-in here: nothing is recorded, stored or sent, so
// an update or merge changes nothing and gives no result (null).
package com.hihonor.hianalytics.hnha;

import android.content.ContentValues;
import android.util.Pair;
import java.util.List;
import java.util.Set;

public final class Builder {
    public static Object updateRecord(Builder builder, ContentValues values, Pair where, String table) {
        return null;
    }

    public static Object mergeRecords(Builder builder, Set first, Set second, List records) {
        return null;
    }
}
