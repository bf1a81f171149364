/*
 * Runs as a Kotlin coroutine body that passes a hot-search client to an adapter and then applies a
 * precomputed DiffUtil result to that same adapter. create builds a fresh instance with the same
 * three values for each continuation. invoke creates one and runs its body at once. invokeSuspend
 * does the work without ever suspending.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * 把{@link #client}交给{@link #owner}，再把{@link #owner}交给{@link #updater}
 */
public final class HotSearchWordsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HotSearchWordsClient   client;
    public final HotSearchWordsAdapter  owner;
    public final androidx.recyclerview.widget.DiffUtil.DiffResult updater;


    public HotSearchWordsLoader(HotSearchWordsAdapter adapter, HotSearchWordsClient client, androidx.recyclerview.widget.DiffUtil.DiffResult updater, Continuation continuation) {
        this.owner = adapter;
        this.client = client;
        this.updater = updater;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HotSearchWordsLoader(owner, client, updater, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HotSearchWordsLoader) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure when the resume value carries one, before the adapter is touched.
        ResultKt.throwOnFailure(result);
        // bindClient runs first, so the adapter already holds the new client when
        // dispatchUpdatesTo sends it the insert, remove, move and change notifications.
        owner.bindClient(client);
        updater.dispatchUpdatesTo(owner);
        return Unit.INSTANCE;
    }
}
