/*
 * Deferred analytics call that holds an event's type, tag, start and end time and count. When
 * apply runs, it passes them in a fixed order to one of two processing functions chosen by mode.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

public final class ReportTask implements Function1 {
    public final int eventType;
    public final long endTime;
    public final int count;
    public final long startTime;
    public final String tag;

    public ReportTask(int i, String str, long j, long j2, int i2, int i3) {
        this.mode = i3;
        this.tag = str;
        this.eventType = i;
        this.startTime = j;
        this.endTime = j2;
        this.count = i2;
    }

    @Override
    public final Object apply() {
        // Mode 0 calls e, and any other mode value falls through to a with the same arguments.
        switch (this.mode) {
            case 0:
                return com.hihonor.hianalytics.process.b.e(this.eventType, this.tag, this.startTime, this.endTime, this.count);
            default:
                return com.hihonor.hianalytics.process.b.a(this.eventType, this.tag, this.startTime, this.endTime, this.count);
        }
    }

    public final int mode;
}
