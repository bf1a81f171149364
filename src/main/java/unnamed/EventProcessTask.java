/*
 * Deferred call that carries the arguments of an event query and, when apply runs, forwards them
 * to one of two static methods chosen by mode.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

public final class EventProcessTask implements Function1 {
    public final String eventName;
    public final int flags;
    public final long startTime;
    public final long endTime;
    public final int limit;
    public final int count;
    public final int mode;

    public EventProcessTask(String eventName, int flags, long startTime, long endTime, int limit, int count, int mode) {
        this.mode = mode;
        this.eventName = (eventName);
        this.flags = (flags);
        this.startTime = (startTime);
        this.endTime = (endTime);
        this.limit = (limit);
        this.count = (count);
    }

    @Override
    public final Object apply() {
        // Mode 0 goes to c and every other mode goes to g. Both receive flags before the event
        // name, the reverse of the constructor's order.
        switch (this.mode) {
            case 0:
                String name = this.eventName;
                return com.hihonor.hianalytics.process.b.c(this.flags, name, this.startTime, this.endTime,
                        this.limit, this.count);
            default:
                name = this.eventName;
                return com.hihonor.hianalytics.process.b.g(this.flags, name, this.startTime, this.endTime,
                        this.limit, this.count);
        }
    }
}
