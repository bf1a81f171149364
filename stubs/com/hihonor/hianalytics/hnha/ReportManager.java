// Stand-in for the analytics SDK's shrunk class com.hihonor.hianalytics.hnha.ReportManager (com.hihonor.hianalytics), which no registry serves:
// the report store whose record query the SDK's task bodies run. Analytics is a plain stand-in here: nothing is recorded or stored, so the
// query finds nothing and gives no result (null).
package com.hihonor.hianalytics.hnha;

public final class ReportManager {
    public static Object queryRecords(ReportManager manager, String first, String second, int[] types) {
        return null;
    }
}
