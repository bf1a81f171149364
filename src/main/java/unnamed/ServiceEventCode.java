/*
 * Five service events, each with a fixed numeric event ID set in the constructor and readable
 * through getEventId or the public field.
 */
package unnamed;

public enum ServiceEventCode {
    DISTRIBUTED_NET_SERVICE_RUNNING_FAILED(950000300),
    CONFILICT_INTERFACE_CALL(950000380),
    SECURITY_EXCEPTION_EVENTID(950000804),
    OPENSESSION_EVENT(906006041),
    OPENSESSION_TIMEOUT(991931130);
    
    public final int eventId;

    private ServiceEventCode(int i) {
        this.eventId = i;
    }

    public final int getEventId() {
        return this.eventId;
    }
}
