package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that passes the source flow's values through a ScopedCollector built from the stored score,
 * key, tag, select flag and GameTagPagingSource. Each collect call wraps the downstream collector
 * in a new ScopedCollector, so collections never share one.
 */
public final class ScopedFlow implements Flow {
    public final int gameScore;
    public final String key;
    public final boolean select;
    public final Flow source;
    public final GameTagPagingSource tags;
    public final String tag;

    public ScopedFlow(Flow source, GameTagPagingSource tags, int score, String key, String tag, boolean select) {
        this.source = source;
        this.tags = tags;
        this.gameScore = score;
        this.key = key;
        this.tag = tag;
        this.select = select;
    }

    @Override
    public Object collect(FlowCollector emitter, Continuation continuation) {
        ScopedCollector scopedCollector = new ScopedCollector(emitter, this.tags, this.gameScore, this.key, this.tag, this.select);
        Object collect = this.source.collect(scopedCollector, continuation);
        // COROUTINE_SUSPENDED is returned as is so the caller suspends too; any other completion
        // returns Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
