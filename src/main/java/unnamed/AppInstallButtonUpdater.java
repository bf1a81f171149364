/*
 * Coroutine body that shows a preorder outcome on an AppInstallButton. create copies the captured
 * button and status onto a new completion, invoke builds that copy and runs invokeSuspend with
 * Unit, and invokeSuspend finishes without suspending.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class AppInstallButtonUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer status;
    public final AppInstallButton button;
    public AppInstallButtonUpdater(AppInstallButton button, Integer status, Continuation continuation) {
        super(2, continuation);
        this.button = button;
        this.status = status;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new AppInstallButtonUpdater(this.button, this.status, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppInstallButtonUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result, so the button is touched only after a successful
        // resume.
        ResultKt.throwOnFailure(obj);
        if (this.button != null) {
            Integer num = this.status;
            // Both flags are true only when status is exactly 0; null or any other status, say 1,
            // passes false, false. A null button skips the update.
            this.button.showPreorderResult(num != null && num.intValue() == 0, num != null && num.intValue() == 0);
        }
        return Unit.INSTANCE;
    }
}
