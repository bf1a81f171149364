/*
 * Coroutine body that starts a home page refresh for a banner ad swipe. invoke builds a fresh
 * instance for the given scope and runs invokeSuspend directly. The body never suspends: it logs,
 * marks the fragment's shared refresh state as refreshing, hands that state to
 * HomeUiState.refresh, and returns Unit.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BannerSwipeRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public BannerSwipeRefreshCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BannerSwipeRefreshCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BannerSwipeRefreshCoroutine coroutine = (BannerSwipeRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LogUtils.INSTANCE.i("HomeFrg", "banner ad swipe refresh");
        // refreshing is set before refresh is called, so refresh receives a state that is already
        // marked as in progress.
        this.fragment.getUiState().refreshState.refreshing = true;
        HomeUiState uiState = this.fragment.getUiState();
        HomeFragmentBinding homeFragmentBinding = this.fragment.binding;
        // When the binding is null, refresh gets a null layout instead of this method throwing.
        uiState.refresh(homeFragmentBinding != null ? homeFragmentBinding.swipeRefreshLayout : null, this.fragment.getUiState().refreshState, false);
        return Unit.INSTANCE;
    }
}
