package unnamed;

/**
 * What a CustomerEventReportListener is handed after one network call: the call's timing metrics
 * (total time, queue wait, DNS, connect, TLS, send, server and receive durations), as
 * NetworkMetricsEventListener collects them.
 */
public final class EventListenerInfo {
    public final Object metrics;

    public EventListenerInfo(Object metrics) {
        this.metrics = metrics;
    }

    @Override
    public String toString() {
        return "EventListenerInfo{metrics=" + metrics + '}';
    }
}
