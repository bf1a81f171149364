package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

/**
 * Holds suspended locals for onlineSearch so that it can resume.
 */
public final class HeContinuation extends ContinuationImpl {
    public ValueHolder2 firstRef;
    public ValueHolder2 secondRef;
    public ArrayList items;
    public ValueHolder2 thirdRef;
    public ValueHolder2 fourthRef;
    public long savedLong;
    public Object result;
    public int state;
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public ValueHolder2 currentPage;
    public ValueHolder2 pendingPage;
    public Ref.IntRef firstCounter;
    public Ref.IntRef secondCounter;
    public Ref.IntRef thirdCounter;
    public final RemoteSearchRepo owner;

    public HeContinuation(RemoteSearchRepo remoteSearchRepo, Continuation continuation) {
        super(continuation);
        this.owner = remoteSearchRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption. This lets onlineSearch reuse this
        // continuation instead of creating a new one.
        this.state |= Integer.MIN_VALUE;
        return this.owner.onlineSearch(null, null, null, null, 0, null, this);
    }
}
