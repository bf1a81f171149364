/*
 * Suspend lambda that pushes a pre-order result code onto an AppInstallButton. invoke creates a
 * fresh copy and runs its body at once, and the body never suspends.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class InstallButtonStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppInstallButton button;
    public final Integer stateCode;

    public InstallButtonStateCoroutine(AppInstallButton button, Integer num, Continuation continuation) {
        super(2, continuation);
        this.button = button;
        this.stateCode = num;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InstallButtonStateCoroutine(this.button, this.stateCode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InstallButtonStateCoroutine coroutine = (InstallButtonStateCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the lambda was resumed with a failure, this rethrows it before the button is touched.
        ResultKt.throwOnFailure(obj);
        Integer s = this.stateCode;
        // Code 0 counts as success and is passed as both the Boolean and the boolean argument.
        // Null or any other code gives false for both: 0 gives true/true, and 3 gives false/false.
        boolean z = s != null && s.intValue() == 0;
        Boolean b = s != null && s.intValue() == 0;
        this.button.showPreorderResult(b, z);
        return Unit.INSTANCE;
    }
}
