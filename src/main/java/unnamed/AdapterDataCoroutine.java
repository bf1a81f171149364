/*
 * Applies a new item list to an ItemAdapter and then replays a precomputed DiffUtil result onto
 * it, all as the body of a Kotlin coroutine. The adapter, list and diff result are captured at
 * construction and copied into each fresh instance made by create. invoke runs the body straight
 * away, and the body has no suspension point.
 */
package unnamed;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AdapterDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ItemAdapter adapter;
    public final List items;
    public final androidx.recyclerview.widget.DiffUtil.DiffResult dispatcher;

    public AdapterDataCoroutine(
            ItemAdapter categoryAdapter,
            List data,
            androidx.recyclerview.widget.DiffUtil.DiffResult dispatcher,
            Continuation continuation) {
        // Arity 2 matches Function2: the receiver scope and the continuation.
        super(2, continuation);
        this.adapter = categoryAdapter;
        this.items = data;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdapterDataCoroutine(adapter, items, dispatcher, continuation);
    }

    @Override
    public final Object invoke(Object coroutine, Object continuation) {
        return ((AdapterDataCoroutine) (create((CoroutineScope) coroutine, (Continuation) continuation)))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the coroutine was resumed with a failed Result.
        ResultKt.throwOnFailure(obj);

        // The list is swapped in before the dispatch so that the insert, remove and change
        // notifications sent from the diff are bound against the new data.
        adapter.setData(items);
        dispatcher.dispatchUpdatesTo(adapter);

        return Unit.INSTANCE;
    }
}
