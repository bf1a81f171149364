/*
 * Continuation state for TextSegmenter.splitSentences. When resumed, it stores the result, marks
 * the label and re-enters splitSentences with itself, so the call continues at the saved step. L$1
 * keeps a list alive across the suspension.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation4 extends ContinuationImpl {
    public ArrayList L$1;

    public Object result;

    public int label;

    public final TextSegmenter this$0;

    public ResumeContinuation4(TextSegmenter textSegmenter,
            Continuation continuation) {
        super(continuation);
        this.this$0 = textSegmenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells splitSentences that this call is a resumption and not a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.splitSentences(null, this);
    }
}
