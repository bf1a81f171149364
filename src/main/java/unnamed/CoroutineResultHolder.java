/*
 * Continuation state for LocalAiUploadRepository.obtainUploadUrl. It keeps that method's locals
 * across a suspension and, when resumed, calls the method again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineResultHolder extends ContinuationImpl {
    public final LocalAiUploadRepository owner;
    public ValueHolder2 first;
    public String key;
    public ValueHolder2 second;
    public long timestamp;
    public Object value;
    public int suspendFlags;

    public CoroutineResultHolder(LocalAiUploadRepository localAiUploadRepository, Continuation continuation) {
        super(continuation);
        this.owner = localAiUploadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit marks this as a resumed call. The method is re-entered with null
        // arguments and reads its state from this holder, the usual Kotlin state-machine resume
        // path.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.obtainUploadUrl(null, null, this);
    }
}
