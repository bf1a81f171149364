/*
 * Queued Play services call that removes a listener entry and completes a pending task with false,
 * or fails the task with the error. execute runs the removal. A remote failure becomes a status
 * exception on the callback, and a DeadObjectException is also rethrown after being reported.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaad;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zac;
import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public final class ListenerRemovalCall extends zac {
    public final TaskCompletionHolder callback;

    public ListenerRemovalCall(TaskCompletionHolder holder) {
        super(4);
        this.callback = holder;
    }

    @Override
    public final boolean handleRequest(zabq registry) {
        StringFormat.checkEntry(registry.listeners.get(null));
        return false;
    }

    @Override
    public final Feature[] getRequiredFeatures(zabq registry) {
        StringFormat.checkEntry(registry.listeners.get(null));
        return null;
    }

    @Override
    public final void onStatusResult(Status status) {
        // Wraps the status so the task fails with an exception that carries it.
        this.callback.setException(new StatusApiException(status));
    }

    @Override
    public final void onError(RuntimeException e) {
        this.callback.setException(e);
    }

    @Override
    public final void execute(zabq registry) throws DeadObjectException {
        try {
            // never runs; lets the checked remote exceptions below be caught
            if (false) {
                throw (DeadObjectException) null;
            }
            removeAndFinish(registry);
        } catch (DeadObjectException e) {
            onStatusResult(zac.toStatus(e));
            // Reported first, then rethrown so the caller also sees the dead connection.
            throw e;
        } catch (RemoteException e) {
            // Other remote errors are reported through a status but are not rethrown.
            onStatusResult(zac.toStatus(e));
        } catch (RuntimeException e) {
            // Runtime failures go straight to the task, with no status conversion.
            this.callback.setException(e);
        }
    }

    @Override
    public final void notifyResult(zaad holder, boolean z) {
    }

    public final void removeAndFinish(zabq registry) {
        // The entry under the null key is removed before the task completes, so removal always
        // comes before the result.
        StringFormat.checkEntry(registry.listeners.remove(null));
        TaskCompletionHolder holder = this.callback;
        Boolean bool = Boolean.FALSE;
        Task2 task = holder.taskSource;
        // Completion is checked and set under the task lock, so a task that another path has
        // already completed keeps its first result and returns without notifying again.
        synchronized(task.lock) {
            if (task.completed) {
                return;
            }
            task.completed = true;
            task.result = bool;
        }
        // Called only after the lock is released, and only for the path that actually set the
        // result.
        task.notifyIfComplete();
    }
}
