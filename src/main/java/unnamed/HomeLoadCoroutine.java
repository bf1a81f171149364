/*
 * Coroutine body that initializes the ad manager for the home fragment. create copies the captured
 * fragment into a new instance for each continuation, and invoke runs that instance at once.
 * invokeSuspend makes the call and finishes without ever suspending.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HomeLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public HomeLoadCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeLoadCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((HomeLoadCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any work, so the initialization runs only after
        // a successful start.
        ResultKt.throwOnFailure(obj);
        GoogleAdManager.init(AppContextHolder2.getAppContext(), new HomeFragmentLazyFactory(this.fragment, 9));
        return Unit.INSTANCE;
    }
}
