/*
 * A CancellationException that carries its CoroutineJob; the job field is transient, so
 * serialization drops it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CoroutineCancelException extends CancellationException {
    public final transient CoroutineJob job;

    public CoroutineCancelException(String str, CoroutineJob coroutineJob) {
        super(str);
        this.job = coroutineJob;
    }
}
