/*
 * Holds the resumable state of BannerLoader.run as a continuation, with L$0 and L$1 keeping a
 * loader and a list across suspension. invokeSuspend stores the result, sets label's sign bit to
 * mark a resume, and re-enters run.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class BannerLoadContinuation extends ContinuationImpl {
    public BannerLoader L$0;
    public List L$1;
    public Object result;
    public int label;
    public final BannerLoader this$0;

    public BannerLoadContinuation(BannerLoader bannerLoader, Continuation continuation) {
        super(continuation);
        this.this$0 = bannerLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
