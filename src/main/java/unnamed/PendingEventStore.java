package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The privacy page's notice state (a NoticeView state: 0 none, 1 loading, 2 no network, 4 server error). */
public final class PendingEventStore {
    public final MutableLiveData<Integer> liveData = new MutableLiveData<>();
}
