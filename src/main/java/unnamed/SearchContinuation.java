/*
 * Holds the suspended state of AiRepository.getLlmList: the L$ fields keep its locals across a
 * suspension, label records the resume point, and invokeSuspend feeds the resumed value back by
 * calling getLlmList with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.hihonor.search.feature.aiso.data.model.LlmListReq;
import kotlin.coroutines.Continuation;

public final class SearchContinuation extends ContinuationImpl {
    public AiRepository L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public String L$7;
    public LlmListReq L$5;
    public long L$6;
    public Object result;
    public int label;
    public final AiRepository this$0;

    public SearchContinuation(AiRepository aiRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = aiRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entering getLlmList so that call can read the value the suspension
        // produced.
        this.result = obj;
        // Setting the top bit tells getLlmList this is a resumed call rather than a fresh one.
        this.label |= 0x80000000;
        return this.this$0.getLlmList(this);
    }
}
