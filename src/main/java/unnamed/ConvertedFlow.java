/*
 * A Flow that wraps an upstream flow so that each collection goes through a SearchStateCollector
 * built for one of three payload types. Kind 0, kind 1 and any other value select collector
 * variants 2, 3 and 4. They cast data to RefreshLocalDataBean, FetchOnlineData and AdCardIntent
 * respectively, and each collector also gets the ResultViewModel2.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ConvertedFlow implements Flow {

    public final int kind;

    public final Flow upstream;

    public final ResultViewModel2 converter;

    /**
     * Its runtime type must match kind, or the cast in collect throws ClassCastException.
     */
    public final Object data;

    public ConvertedFlow(Flow flow, Object obj, ResultViewModel2 resultViewModel2, int i) {
        this.kind = i;
        this.upstream = flow;
        this.data = obj;
        this.converter = resultViewModel2;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector emitter, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Flow flow = this.upstream;
        ResultViewModel2 resultViewModel2 = this.converter;
        Object obj = this.data;
        switch (i) {
            case 0:
                java.lang.Object collectedLocal = flow.collect(new SearchStateCollector(2, emitter, (RefreshLocalDataBean) obj, resultViewModel2), continuation);
                // Passes COROUTINE_SUSPENDED through so the caller suspends; otherwise collection
                // has finished and Unit is returned.
                return collectedLocal == CoroutineSingletons.COROUTINE_SUSPENDED ? collectedLocal : unit;
            case 1:
                java.lang.Object collectedOnline = flow.collect(new SearchStateCollector(3, emitter, (FetchOnlineData) obj, resultViewModel2), continuation);
                return collectedOnline == CoroutineSingletons.COROUTINE_SUSPENDED ? collectedOnline : unit;
            default:
                java.lang.Object collectedItem = flow.collect(new SearchStateCollector(4, emitter, (AdCardIntent) obj, resultViewModel2), continuation);
                return collectedItem == CoroutineSingletons.COROUTINE_SUSPENDED ? collectedItem : unit;
        }
    }
}
