package unnamed;

/**
 * A listener of a media session's events as ListenerBroadcaster hands them out (CallbackRunnable2,
 * DispatchTask4, DelegatingRunnable kind 16), each with the broadcaster's event type and source:
 * started, paused, reading started and ended, a session event with a value, a failure. Used by
 * those callers.
 */
public interface TransferCallback {
    void onStarted(int eventType, KeyedValue2 source);

    void onPaused(int eventType, KeyedValue2 source);

    void onReadingStarted(int eventType, KeyedValue2 source);

    void onReadingEnded(int eventType, KeyedValue2 source);

    void onSessionEvent(int eventType, KeyedValue2 source, int value);

    void onFailure(int eventType, KeyedValue2 source, Exception error);
}
