/*
 * Coroutine body that reapplies a HomeFragment's current page state by passing getPageState back
 * into applyPageState. Create makes a new instance bound to the same fragment for each launch, and
 * invoke builds that instance and runs invokeSuspend with Unit. The body never suspends, so it
 * finishes in one step and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class RefreshHomeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public RefreshHomeJob(HomeFragment homeFragment, Continuation continuation) {
        // The arity of 2 matches the receiver and continuation that invoke receives.
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new RefreshHomeJob(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a fresh copy, so the original instance is never resumed itself.
        return ((RefreshHomeJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, the exception is rethrown here before the
        // page state is touched.
        ResultKt.throwOnFailure(obj);
        int i = HomeFragment.STABLE_FLAG;
        HomeFragment homeFragment = this.fragment;
        // The state is read and applied in the same step, so the fragment redraws from whatever it
        // holds now.
        homeFragment.applyPageState(homeFragment.getPageState());
        return Unit.INSTANCE;
    }
}
