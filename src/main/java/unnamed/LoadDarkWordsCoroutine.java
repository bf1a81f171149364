package unnamed;

import androidx.lifecycle.ViewModelKt;

import com.hihonor.search.utils.LogUtils;

/**
 * Two-argument coroutine that loads dark words either through a posted network event or directly
 * from the state.
 */
public final class LoadDarkWordsCoroutine extends rt8 implements u33 {
    public final boolean $fromNetwork;
    public final DarkWordState $state;

    public LoadDarkWordsCoroutine(boolean fromNetwork, DarkWordState state, ui1 continuation) {
        super(2, continuation);
        this.$fromNetwork = fromNetwork;
        this.$state = state;
    }

    @Override
    public final ui1 create(Object value, ui1 continuation) {
        return new LoadDarkWordsCoroutine(this.$fromNetwork, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body once on a fresh instance and always returns the unit value, never the
        // suspended marker.
        LoadDarkWordsCoroutine coroutine = (LoadDarkWordsCoroutine) create((fk1) scope, (ui1) continuation);
        wl9 unit = wl9.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        gk1 suspended = gk1.COROUTINE_SUSPENDED;
        pq0.V(result);
        if (this.$fromNetwork) {
            this.$state.getClass();
            LogUtils.INSTANCE.i("DarkWordVM", "getSearchDarkWordNetLoadData");
            fk1 viewModelScope = ViewModelKt.getViewModelScope(this.$state);
            ay1 dispatcher = z42.a;
            // Network loading is launched in the view model scope rather than awaited here.
            cga.D(viewModelScope, qw1.b, null, new PostStateEventCoroutine(this.$state, null), 2);
        } else {
            this.$state.loadDarkWords();
        }
        return wl9.a;
    }
}
