/*
 * Bundles a case number with three untyped arguments so one Runnable class can carry several
 * different deferred calls. On run, the target, payload and extra are cast to the types that case
 * expects, and the payload is invoked with fields read from the target plus the extra value; case
 * 26 instead clears a pending callback by key. A caseId other than 7, 8, 16, 17 or 26 does
 * nothing.
 */
package unnamed;

/** Runs one of several small tasks, chosen by {@code caseId}, on the stored arguments. */
public final class DelegatingRunnable implements Runnable {
    public final int caseId;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public DelegatingRunnable(int caseId, Object target, Object payload, Object extra) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The casts are checked only when run executes, so a caseId built with arguments of other
        // types fails here with ClassCastException.
        switch (this.caseId) {
            case 7:
                DrmEventDispatcher drmEventDispatcher = (DrmEventDispatcher) this.target;
                ((TransferListener) this.payload).onError(drmEventDispatcher.windowIndex, drmEventDispatcher.mediaPeriodId, (Exception) this.extra);
                break;
            case 8:
                MediaEventDispatcher mediaEventDispatcher = (MediaEventDispatcher) this.target;
                ((TransferObserver) this.payload).onStarted(mediaEventDispatcher.windowIndex, (KeyedValue2) mediaEventDispatcher.mediaPeriodId, (MediaLoadContext) this.extra);
                break;
            case 16:
                ListenerBroadcaster listenerBroadcaster = (ListenerBroadcaster) this.target;
                ((TransferCallback) this.payload).onFailure(listenerBroadcaster.eventType, listenerBroadcaster.source, (Exception) this.extra);
                break;
            case 17:
                MediaEventDispatcher mediaEventDispatcher2 = (MediaEventDispatcher) this.target;
                ((MediaEventListenerHolder) this.payload).onStarted(mediaEventDispatcher2.windowIndex, (KeyedValue2) mediaEventDispatcher2.mediaPeriodId, (MediaLoadContext) this.extra);
                break;
            case 26:
                BrainClient brainClient = (BrainClient) this.target;
                BrainCallbackStub brainCallbackStub = (BrainCallbackStub) this.payload;
                String str = (String) this.extra;
                // Dereferencing brainClient here means a null target fails before either callback
                // is touched.
                brainClient.getClass();
                brainCallbackStub.clearResultCallback();
                BrainCallbackStub brainCallbackStub2 = (BrainCallbackStub) brainClient.pendingCallbacks.remove(str);
                // onTimeout fires only when remove returned a callback still registered under str.
                if (brainCallbackStub2 != null) {
                    brainCallbackStub2.onTimeout();
                }
                break;
        }
    }
}
