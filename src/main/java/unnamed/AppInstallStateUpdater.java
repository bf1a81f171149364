/*
 * Pushes an integer state held in a ValueHolder2 onto an AppInstallButton as a coroutine step that
 * finishes without suspending. invoke builds a fresh copy bound to the given continuation through
 * create and runs its body at once, so each call reads the state anew.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AppInstallStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppInstallButton button;
    public final ValueHolder2 state;

    public AppInstallStateUpdater(AppInstallButton appInstallButton, ValueHolder2 valueHolder2, Continuation continuation) {
        super(2, continuation);
        this.button = appInstallButton;
        this.state = valueHolder2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppInstallStateUpdater(this.button, this.state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create copies the captured button and state into a new instance tied to obj2; obj must
        // be a CoroutineScope and obj2 a Continuation, or the casts throw.
        AppInstallStateUpdater appInstallStateUpdater = (AppInstallStateUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        appInstallStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ValueHolder2 valueHolder2 = this.state;
        Integer current = (Integer) valueHolder2.value;
        boolean isZero = current != null && current.intValue() == 0;
        Integer recheck = (Integer) valueHolder2.value;
        // Both arguments are true only when the value is an Integer equal to 0: a value of 0 gives
        // showPreorderResult(true, true), while 3 or null gives (false, false); a non-Integer
        // value throws ClassCastException.
        this.button.showPreorderResult(recheck != null && recheck.intValue() == 0, isZero);
        return Unit.INSTANCE;
    }
}
