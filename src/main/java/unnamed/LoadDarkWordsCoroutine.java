/*
 * Coroutine body that starts a dark-word load for a DarkWordState. It either launches a
 * PostStateEventCoroutine on the IO dispatcher within the state's viewModelScope, or calls
 * loadDarkWords directly. It never suspends: invokeSuspend runs straight through and returns Unit.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Dispatchers;

public final class LoadDarkWordsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $fromNetwork;
    public final DarkWordState $state;

    public LoadDarkWordsCoroutine(boolean fromNetwork, DarkWordState state, Continuation continuation) {
        super(2, continuation);
        this.$fromNetwork = fromNetwork;
        this.$state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadDarkWordsCoroutine(this.$fromNetwork, this.$state, continuation);
    }

    /**
     * Each invocation builds a fresh instance with the same captured flag and state and runs it at
     * once, returning Unit rather than a suspension marker.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadDarkWordsCoroutine coroutine = (LoadDarkWordsCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows before any work if the resumed result carries a failure.
        ResultKt.throwOnFailure(result);
        if (this.$fromNetwork) {
            this.$state.getClass();
            LogUtils.INSTANCE.i("DarkWordVM", "getSearchDarkWordNetLoadData");
            kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this.$state);
            CoroutineDispatcher dispatcher = z42.a;
            // The network path only logs and launches PostStateEventCoroutine on IO in the state's
            // viewModelScope. The local path below calls loadDarkWords on the calling thread.
            CoroutineLauncher.launch(viewModelScope, Dispatchers.getIO(), null, new PostStateEventCoroutine(this.$state, null), 2);
        } else {
            this.$state.loadDarkWords();
        }
        return Unit.INSTANCE;
    }
}
