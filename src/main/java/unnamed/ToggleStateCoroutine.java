/*
 * Coroutine body that applies a setting value to a HomeFeedsFloor: when the value's type flag is
 * true it calls createTriggerSource, otherwise initPresenter. invoke makes a fresh copy through
 * create, runs it at once and returns Unit, since the body never suspends. create copies the
 * captured state and controller, so each run uses the objects given at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFeedsFloor $controller;
    public final UserSettingValue $state;

    public ToggleStateCoroutine(UserSettingValue userSettingValue, HomeFeedsFloor homeFeedsFloor, Continuation continuation) {
        super(2, continuation);
        this.$state = userSettingValue;
        this.$controller = homeFeedsFloor;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleStateCoroutine(this.$state, this.$controller, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ToggleStateCoroutine toggleStateCoroutine = (ToggleStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        toggleStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Exactly one of the two calls runs per invocation, e.g. a false type goes only to
        // initPresenter.
        if (this.$state.type) {
            this.$controller.createTriggerSource();
        } else {
            this.$controller.initPresenter();
        }
        return Unit.INSTANCE;
    }
}
