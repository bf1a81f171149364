/*
 * Runnable that forwards an exception to the event dispatcher of the client wrapper held by a
 * JsonKey, choosing the event code and payload kind by type.
 */
package unnamed;

public final class ErrorRunnable implements Runnable {
    public final int type;
    public final JsonKey source;
    public final Exception exception;

    public ErrorRunnable(JsonKey source, Exception exception, int type) {
        this.type = type;
        this.source = source;
        this.exception = exception;
    }

    @Override
    public final void run() {
        int type = this.type;
        Exception exc = this.exception;
        JsonKey source = this.source;
        // Type 0 sends event 1029 with payload kind 2, and every other type sends 1014 with kind
        // 1. Both branches need source.target to be a ClientWrapper and its owner's
        // eventDispatcher to be a Dispatcher2, or the casts throw.
        switch (type) {
            case 0:
                ClientWrapper wrapper = (ClientWrapper) source.target;
                int value = ArrayUtil.value;
                Dispatcher2 eventDispatcher = (Dispatcher2) wrapper.owner.eventDispatcher;
                // The same marker is passed both to dispatch and into the payload, so the two
                // refer to one event.
                Marker6 marker = eventDispatcher.obtainMarker();
                eventDispatcher.dispatch(marker, 1029, new TypedDispatcher(marker, exc, 2));
                return;
            default:
                ClientWrapper wrapper2 = (ClientWrapper) source.target;
                int value2 = ArrayUtil.value;
                Dispatcher2 eventDispatcher2 = (Dispatcher2) wrapper2.owner.eventDispatcher;
                Marker6 marker2 = eventDispatcher2.obtainMarker();
                eventDispatcher2.dispatch(marker2, 1014, new TypedDispatcher(marker2, exc, 1));
                return;
        }
    }
}
