package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChunkContinuation extends ContinuationImpl {
    /**
     * These fields keep locals across suspension so that onAnswerChunk can resume where it stopped.
     */
    public AiResultHandler L$0;
    public String L$1;
    public String L$2;
    public boolean Z$0;
    public int I$0;
    public Object result;
    public int label;
    public final AiResultHandler this$0;

    public ChunkContinuation(AiResultHandler aiResultHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = aiResultHandler;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumed call, so onAnswerChunk continues with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onAnswerChunk(null, null, false, this);
    }
}
