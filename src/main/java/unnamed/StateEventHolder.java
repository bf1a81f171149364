/*
 * Publishes each dispatched state to LiveData and mirrors outcomes into a future: a success state
 * sets its value, a failure state sets its exception, and other states are only posted.
 */
package unnamed;

import com.hihonor.feed.ui.newsdetailpage.SuccessState;

import androidx.lifecycle.MutableLiveData;

public final class StateEventHolder implements WorkOperation {
    public final MutableLiveData stateLiveData = new MutableLiveData<>();
    public final ResultFuture2 eventStore = new ResultFuture2();

    public StateEventHolder() {
        dispatch(WorkOperation.INITIAL_STATE);
    }

    public final void dispatch(HashCombiner multilingualEventDataManager) {
        // postValue delivers on the main thread, and when several posts arrive before delivery,
        // only the last one is seen.
        this.stateLiveData.postValue(multilingualEventDataManager);
        if (multilingualEventDataManager instanceof SuccessState) {
            this.eventStore.set((SuccessState) multilingualEventDataManager);
        } else if (multilingualEventDataManager instanceof FailureState) {
            this.eventStore.setException(((FailureState) multilingualEventDataManager).throwable);
        }
    }
}
