/*
 * Holds the suspended state of MatchPageController.fetchRecommendAd. invokeSuspend stores the
 * resumed result, sets the sign bit of label and calls fetchRecommendAd again, passing zero, three
 * nulls and this object in place of the real arguments. The three string fields, items and index
 * are public slots for that call.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public final class OwnerResumeContinuation extends ContinuationImpl {
    public OwnerResumeContinuation(MatchPageController owner,
                                   Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return owner.fetchRecommendAd(0L, null, null, null, this);
    }

    public final MatchPageController owner;
    public Object result;
    public int label;
    public String firstArg;
    public String secondArg;
    public String thirdArg;
    public ArrayList items;
    public int index;
}
