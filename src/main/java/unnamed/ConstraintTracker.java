/*
 * Base for trackers that hold one current value and tell registered listeners when it changes.
 * Subclasses supply getInitialState, startTracking and stopTracking. setState stores a new value
 * and posts a notification task. removeListener stops tracking once the last listener has left.
 * The listener set and the current value are both guarded by lock.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

public abstract class ConstraintTracker {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
    public final Context appContext;
    public Object currentValue;
    public final Object lock = new Object();
    /**
     * Insertion order is kept, so listeners are handed over in the order they were added; being a
     * set, it holds each listener once.
     */
    public final LinkedHashSet listeners = new LinkedHashSet();
    public final TaskExecutor taskExecutor;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public abstract Object getInitialState();

    public final void removeListener(ConstraintListener constraintListener) {
        synchronized (this.lock) {
            // stopTracking runs only when this call really removed a listener and left the set
            // empty. Removing an unknown listener never stops tracking.
            if (this.listeners.remove(constraintListener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public final void setState(Object obj) {
        synchronized (this.lock) {
            Object obj2 = this.currentValue;
            // The same reference or an equal value returns without notifying. A change from null,
            // to null, or to an unequal value is stored and posts one task. Example: with state 5,
            // setState(5) does nothing and setState(6) posts a task.
            if (obj2 != obj) {
                if (obj2 != null) {
                    if (obj2.equals(obj)) {
                        return;
                    }
                }
                this.currentValue = obj;
                // Listeners are notified on the executor with a snapshot of the current set
                ((WorkManagerTaskExecutor) this.taskExecutor).getMainThreadExecutor().execute(new ListenerNotifyTask(this, new ArrayList(this.listeners)));
            }
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();
}
