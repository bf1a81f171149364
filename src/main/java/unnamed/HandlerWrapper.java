package unnamed;

import android.os.Handler;

/**
 * A service connector's work queue: each job is sent to target's thread as a message, so a
 * QueueWorkerHandler runs the jobs one at a time in posting order and logs the slow ones by name.
 */
public final class HandlerWrapper {
    public final Handler target;

    public HandlerWrapper(Handler target) {
        this.target = target;
    }

    public boolean post(Runnable job) {
        return target.sendMessage(target.obtainMessage(0, job));
    }

    public boolean execute(Runnable job) {
        return post(job);
    }
}
