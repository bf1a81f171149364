/*
 * Holds the suspended state of AiResultHandler.sendMessage. When resumed, invokeSuspend records
 * the result, marks label and calls sendMessage again, passing this object in place of its four
 * real arguments, which go in as null. The state, message and text fields are public slots that
 * sendMessage can use on this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.hihonor.search.feature.aiso.data.model.ChatMessage;
import kotlin.coroutines.Continuation;

public final class AisoSendContinuation extends ContinuationImpl {
    public AisoSendContinuation(AiResultHandler owner,
                                Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this object for the call below and leaves the lower bits of
        // label as they were.
        this.label |= 0x80000000;
        return owner.sendMessage(null, null, null, null, this);
    }

    public final AiResultHandler owner;
    public Object result;
    public int label;
    public AiResultHandler state;
    public ChatMessage message;
    public String text;
}
