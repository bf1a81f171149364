/*
 * Holds the suspended state of HomeFeedsCloudCtrl.loadFeedsData. invokeSuspend records the resume
 * value in result, sets the sign bit of resumeFlags to mark a resumption, and calls loadFeedsData
 * again with a null first argument and this continuation.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadFeedsDataContinuation extends ContinuationImpl {
    public ValueHolder2 spareAd;
    public ArrayList items;
    public String text;
    public int label;
    public Object result;
    public final HomeFeedsCloudCtrl owner;
    public int resumeFlags;

    public LoadFeedsDataContinuation(HomeFeedsCloudCtrl owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.loadFeedsData(null, this);
    }
}
