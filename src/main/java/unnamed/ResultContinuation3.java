/*
 * Holds the suspended state of fetchAd on an AdController: its list locals, its last result and
 * its resume label.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation3 extends ContinuationImpl {
    public ArrayList tempList;
    public ArrayList resultList;
    public List pendingList;
    public Object result;
    public int labelState;
    public final AdController owner;

    public ResultContinuation3(AdController aIOAdController, Continuation aIOContinuation) {
        super(aIOContinuation);
        this.owner = aIOAdController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of labelState marks the next fetchAd call as a resumption that
        // continues from this state.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.fetchAd(0L, null, this);
    }
}
