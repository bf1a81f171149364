package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State machine for the suspended handleDownloadClick call. The fields hold its locals across suspension
 * points.
 */
public final class SuspendContinuation6 extends ContinuationImpl {
    public DialogHelper holder;
    public String key;
    public int count;
    public int index;
    public int size;
    public Object result;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public String tag;
    public final ExpAppShopWithBtnVH outer;
    public int flags;

    public SuspendContinuation6(ExpAppShopWithBtnVH expAppShopWithBtnVH, Continuation continuation) {
        super(continuation);
        this.outer = expAppShopWithBtnVH;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // The top bit tells handleDownloadClick that it is resuming this continuation rather than starting
        // a new call.
        flags |= 0x80000000;
        return outer.handleDownloadClick(0, null, null, null, 0, 0, null, this);
    }
}
