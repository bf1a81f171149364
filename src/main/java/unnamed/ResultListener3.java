/*
 * Callback for lifecycle, query, refresh and click events, each taking a Continuation. Every
 * method defaults to returning Unit.INSTANCE at once, so implementers override only the events
 * they need.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ResultListener3 {

    default Unit onItemClick(ResultItem item, Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Unit onQueryChanged(String keyword, Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Unit onQueryChangedWithTab(String keyword, String tab, Continuation continuation) {
        return Unit.INSTANCE;
    }

    /**
     * onStart, onStateChanged, onStop, onDestroy, onCreate and onFinish are declared to return
     * Object, so overrides may return other values; the rest are fixed to Unit.
     */
    default Object onStart(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Object onStateChanged(ResultState state, Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Unit onResume(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Unit onPause(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Object onStop(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Object onDestroy(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Object onCreate(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Unit onRefresh(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Object onFinish(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
