/*
 * A suspend lambda that tells an AppInstallButton to show a preorder result. It passes true for
 * both flags only when visibility is exactly 0. invoke builds a fresh copy through create and runs
 * its body at once with Unit, so the call finishes without suspending and returns Unit.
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

public final class InstallButtonUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppInstallButton button;
    public final Integer visibility;

    public InstallButtonUpdateCoroutine(AppInstallButton appInstallButton, Integer num, Continuation continuation) {
        super(2, continuation);
        this.button = appInstallButton;
        this.visibility = num;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new InstallButtonUpdateCoroutine(this.button, this.visibility, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object create = create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ((InstallButtonUpdateCoroutine) create).invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result instead of a value.
        ResultKt.throwOnFailure(obj);
        AppInstallButton appInstallButton = this.button;
        // A null button makes the whole call a no-op.
        if (appInstallButton != null) {
            Integer num = this.visibility;
            boolean z = true;
            // Example: visibility 0 gives showPreorderResult(true, true); null or 8 gives (false,
            // false).
            if (num == null || num.intValue() != 0) {
                z = false;
            }
            if (num == null || num.intValue() != 0) {
                z = false;
            }
            appInstallButton.showPreorderResult(z, z);
        }
        return Unit.INSTANCE;
    }
}
