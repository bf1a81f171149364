/*
 * Pairs a Lifecycle with an observer list that each instance creates empty; nothing here adds or
 * removes observers.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class LifecycleBinding2 {
    public final Lifecycle lifecycle;
    public final ArrayList observers;

    public LifecycleBinding2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.observers = new ArrayList<>();
    }
}
