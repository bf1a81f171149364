/*
 * Coroutine body that logs a target position and then smooth-scrolls the timeList of an
 * AiVideoHolder to it through a CenterLinearLayoutManager. The constructor captures the position,
 * the manager and the holder. create copies those three into a fresh instance bound to a new
 * continuation, and invoke runs that copy's invokeSuspend at once with Unit. The body never
 * suspends, so it finishes in a single call.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.view.CenterLinearLayoutManager;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AiVideoScrollLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CenterLinearLayoutManager manager;
    /**
     * Adapter position to scroll to. The log line also prints it.
     */
    public final int position;
    /**
     * Supplies timeList, the RecyclerView that is handed to the manager.
     */
    public final AiVideoHolder adapter;


    public AiVideoScrollLambda(int i, CenterLinearLayoutManager centerLinearLayoutManager, AiVideoHolder aiVideoHolder, Continuation continuation) {
        super(2, continuation);
        this.position = i;
        this.manager = centerLinearLayoutManager;
        this.adapter = aiVideoHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AiVideoScrollLambda(this.position, this.manager, this.adapter, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope but otherwise ignored. Only the captured
        // fields drive the scroll.
        return ((AiVideoScrollLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value carries a failure, before any logging or scrolling
        // happens.
        ResultKt.throwOnFailure(obj);
        LogUtils logUtils = LogUtils.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("smoothScrollToPosition ");
        sb.append(this.position);
        logUtils.i("AiVideoVh", sb.toString());
        RecyclerView recyclerView = this.adapter.timeList;
        // Passes null as the RecyclerView.State and the captured position as the target. For
        // example, position 3 asks the manager to scroll timeList toward item 3.
        this.manager.smoothScrollToPosition(recyclerView, null, this.position);
        return Unit.INSTANCE;
    }
}
