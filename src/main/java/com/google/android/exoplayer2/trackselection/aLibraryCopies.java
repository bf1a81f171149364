package com.google.android.exoplayer2.trackselection;

import android.content.ContentValues;

import com.hihonor.hianalytics.hnha.TaskThreadManager;
import com.hihonor.hianalytics.internal.EventDatabase;
import com.hihonor.hianalytics.internal.EventRecord;
import com.hihonor.hianalytics.internal.ReportManager;
import com.hihonor.hianalytics.threads.Task;

import java.util.Map;

/**
 * aLibraryCopies.java: the apply() branches of a (same package) moved here unchanged, kept out of the
 * build (build-excludes.txt). No file creates kinds 8 to 11 or calls the kind-10 constructor, and no
 * created kind (17, 21, 23, 24) is handed on as a Function1; the kind-10 branch names the analytics
 * task manager (TaskThreadManager and its cipher/key helpers), which kept the Application's closure
 * waiting on them.
 */
public abstract class aLibraryCopies {
    public int kind;
    public Object target;
    public Object extra;

    @Override
    public final Object apply() {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            // Kinds 8 to 11 each map to one call; any other kind treats target as a Map and extra
            // as the Throwable to report.
            case 8:
                return EventDatabase.insertValues((EventDatabase) target, (ContentValues) extra);
            case 9:
                return EventDatabase.insertRecord((EventDatabase) target, (EventRecord) extra);
            case 10:
                return TaskThreadManager.formatNoExistRemove((String) extra, (Task) target);
            case 11:
                return ReportManager.reportByKey((ReportManager) target, (String) extra);
            default:
                return ReportManager.handleFailure((Map) target, (Throwable) extra);
        }
    }
}
