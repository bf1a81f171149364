/*
 * Bridges a paging snapshot and its retry channel: onStateChanged updates the snapshot's hint
 * tracker state with the hint cast to PageAccessHint, or null for other kinds, plus an action
 * wrapping it; retry sends RetrySignal.INSTANCE.
 */
package unnamed;

public final class PageRetryHandler implements RetryableListener {
    public final Mapper snapshot;
    public final JsonKey retryBus;

    public PageRetryHandler(Repository this$0, Mapper pageFetcherSnapshot, JsonKey retryEventBus) {
        this.snapshot = pageFetcherSnapshot;
        this.retryBus = retryEventBus;
    }

    @Override
    public final void onStateChanged(PageHint loadState) {
        HintTracker tracker = this.snapshot.hintTracker;
        ((HintStateHolder) tracker.state).update(loadState instanceof PageAccessHint ? (PageAccessHint) loadState : null, new HintUpdateAction(loadState));
    }

    @Override
    public final void retry() {
        this.retryBus.send(RetrySignal.INSTANCE);
    }
}
