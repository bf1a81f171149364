/*
 * Coroutine body bound to one HomeAnimActivity that never suspends. It logs whether its scope is
 * still active and, if so, runs onExit and resumeAnimation on the activity. Whether or not the
 * scope is active, it finishes by setting animVisible to TRUE.
 */
package com.hihonor.search.feature.mainpage.life.base;

import com.hihonor.search.utils.LogUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LaunchWhenResumedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final HomeAnimActivity this$0;

    public LaunchWhenResumedLambda(HomeAnimActivity super0, Continuation continuation) {
        super(2, continuation);
        this$0 = super0;
    }

    @Override
    public final Continuation create(Object value, Continuation p1) {
        // Each start gets a fresh instance that carries its CoroutineScope in L$0, which
        // invokeSuspend reads back.
        LaunchWhenResumedLambda test = new LaunchWhenResumedLambda(this$0, p1);
        test.L$0 = value;
        return test;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LaunchWhenResumedLambda lambda = (LaunchWhenResumedLambda) this.create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // Runs the body synchronously and returns Unit, since the body has no suspension point.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(value);
        CoroutineScope p = (CoroutineScope) this.L$0;
        LogUtils.INSTANCE.i("HAA", "launchWhenResumed " + CoroutineScopeKt.isActive(p));
        if (CoroutineScopeKt.isActive(p)) {
            this$0.onExit();
            this$0.resumeAnimation();
        }
        // Set TRUE even when the scope is inactive, so the activity's next onPause and onResume
        // still run their animation callbacks.
        this$0.animVisible.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
