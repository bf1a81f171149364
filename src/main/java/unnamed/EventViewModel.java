/*
 * View model that listens for UseCaseResponse events on the app-wide LiveEventBus through a
 * TaggedObserver with tag 13, and exposes PowerByResp data and a flag through LiveData. The
 * subscription is made in the constructor and removed in onCleared, which also resets sessionId.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hihonor.search.feature.aiso.data.model.PowerByResp;
import com.hihonor.search.liveeventbus.LiveEventBus;

import java.util.UUID;

public final class EventViewModel extends ViewModel {
    public final TaggedObserver eventObserver;

    public final MutableLiveData<PowerByResp> mutableData;
    public final MutableLiveData mutableFlag;
    public final MutableLiveData<PowerByResp> data;
    public final MutableLiveData flag;
    public String sessionId;

    public EventViewModel() {
        eventObserver = new TaggedObserver(this, 13);
        mutableData = new MutableLiveData<>();
        // data and flag are the same objects as mutableData and mutableFlag, not separate copies.
        data = mutableData;

        mutableFlag = new MutableLiveData<>();
        flag = mutableFlag;
        sessionId = "";

        // observeForever is not tied to a lifecycle owner, so the observer stays registered until
        // onCleared removes it.
        LiveEventBus.INSTANCE.get(UseCaseResponse.class).observeForever(eventObserver);
    }

    /**
     * Static, so it needs no instance: it posts a new ItemFactory on the ViewHolderFactory channel
     * of the bus.
     */
    public static void postResetEvent() {
        LiveEventBus.INSTANCE.get(ViewHolderFactory.class).post(new ItemFactory());
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        LiveEventBus.INSTANCE.get(UseCaseResponse.class).removeObserver(eventObserver);
        sessionId = "";
    }
}
