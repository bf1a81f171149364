/*
 * Resumes FileDownloadManager.queryDownloadInfo. invokeSuspend saves the resume value and sets the
 * top bit of label (Integer.MIN_VALUE), then calls the method again with this continuation. In
 * Kotlin's coroutine state machines, that bit tells a resume apart from a fresh call.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation4 extends ContinuationImpl {
    public final FileDownloadManager producer;
    public FileDownloadManager collector;
    public String key;
    public Object result;
    public int label;

    public ResultContinuation4(FileDownloadManager producer, Continuation continuation) {
        super(continuation);
        this.producer = producer;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        this.result = paramObject;
        this.label |= Integer.MIN_VALUE;
        return this.producer.queryDownloadInfo(null, this);
    }
}
