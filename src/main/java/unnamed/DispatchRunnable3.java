/*
 * Deferred dispatch of one of three TransferObserver callbacks, chosen by caseIndex. Each callback
 * receives the dispatcher's window index and media period id, plus the token and extra captured at
 * construction. All fields are fixed when the runnable is built, so it can be posted and run
 * later.
 */
package unnamed;

public final class DispatchRunnable3 implements Runnable {
    public final MediaEventDispatcher source;
    public final TransferObserver handler;
    public final IdGenerator token;
    public final MediaLoadContext extra;
    public final int caseIndex;

    public DispatchRunnable3(MediaEventDispatcher source, TransferObserver handler, IdGenerator token, MediaLoadContext extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
        this.handler = handler;
        this.token = token;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;
        MediaLoadContext extra = this.extra;
        IdGenerator token = this.token;
        TransferObserver handler = this.handler;
        MediaEventDispatcher source = this.source;
        // caseIndex 0 calls onDataReceived and 1 calls onDataSent; any other value, negatives
        // included, falls through to onComplete.
        switch (caseIndex) {
            case 0: {
                // The cast requires source.mediaPeriodId to be a KeyedValue2; anything else throws
                // ClassCastException before the handler is called.
                KeyedValue2 mediaPeriodId = (KeyedValue2) source.mediaPeriodId;
                handler.onDataReceived(source.windowIndex, mediaPeriodId, token, extra);
                return;
            }
            case 1: {
                KeyedValue2 mediaPeriodId = (KeyedValue2) source.mediaPeriodId;
                handler.onDataSent(source.windowIndex, mediaPeriodId, token, extra);
                return;
            }
            default: {
                KeyedValue2 mediaPeriodId = (KeyedValue2) source.mediaPeriodId;
                handler.onComplete(source.windowIndex, mediaPeriodId, token, extra);
                return;
            }
        }
    }
}
