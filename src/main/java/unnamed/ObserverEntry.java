package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/** A live data and the observer registered on it, which LifecycleCleanup unregisters and forgets. */
public final class ObserverEntry {
    public LiveData owner;
    public Observer observer;
}
