/*
 * Runs as a coroutine body that tells an app-install button whether the captured install state
 * equals 0, through showPreorderResult. create copies the captured button and state into a fresh
 * instance for each continuation. invoke builds that instance and runs invokeSuspend at once, and
 * the body returns Unit without suspending.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AppInstallStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppInstallButton button;
    public final Integer installState;

    public AppInstallStateCoroutine(AppInstallButton button, Integer installState, Continuation continuation) {
        super(2, continuation);
        this.button = button;
        this.installState = installState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AppInstallStateCoroutine(this.button, this.installState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AppInstallStateCoroutine coroutine = (AppInstallStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the value this body is resumed with is a failed result.
        ResultKt.throwOnFailure(result);
        Integer installState = this.installState;
        // Both arguments hold the same test, once as a primitive and once boxed: true only for a
        // non-null state equal to 0. For example, state 0 gives (true, true), while state 2 or
        // null gives (false, false).
        boolean isZero = installState != null && installState.intValue() == 0;
        Boolean isZeroBoxed = installState != null && installState.intValue() == 0;
        this.button.showPreorderResult(isZeroBoxed, isZero);
        return Unit.INSTANCE;
    }
}
