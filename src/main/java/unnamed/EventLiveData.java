/*
 * LiveData for one event key of an EventBusLiveData. The owner's options decide which lifecycle
 * state counts as active, and they are consulted again when an observer is removed.
 */
package unnamed;

import androidx.lifecycle.ExternalLiveData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.hihonor.servicecore.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class EventLiveData extends ExternalLiveData {
    public final EventBusLiveData owner;
    public final String eventKey;

    @Override
    public final Lifecycle.State observerActiveLevel() {
        // When the events map holds this key, its value goes to StringFormat.recordValue before
        // the level is chosen.
        if (this.owner.options.events.containsKey(this.eventKey)) {
            StringFormat.recordValue(this.owner.options.events.get(this.eventKey));
        }
        // CREATED makes observers active earlier than STARTED, so they receive events while the
        // owner is only created.
        return this.owner.options.useCreatedState ? Lifecycle.State.CREATED : Lifecycle.State.STARTED;
    }

    @Override
    public final void removeObserver(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        super.removeObserver(observer);
        if (this.owner.options.events.containsKey(this.eventKey)) {
            StringFormat.recordValue(this.owner.options.events.get(this.eventKey));
        }
        this.owner.options.getClass();
        // Logged only after super.removeObserver has returned.
        Logger.Companion.i("LiveEventBusCore", "observer removed: %s", observer);
    }

    public EventLiveData(EventBusLiveData owner, String eventKey) {
        super();
        this.owner = owner;
        this.eventKey = eventKey;
    }
}
