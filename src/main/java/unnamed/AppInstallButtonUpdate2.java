/*
 * Coroutine body that shows a preorder result on an app card's install button. create copies the
 * holder and status into a new instance for each continuation. invoke runs that instance with
 * Unit, and invokeSuspend completes without suspending.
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

public final class AppInstallButtonUpdate2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCardViewHolder2 parent;
    public final Integer visibility;

    public AppInstallButtonUpdate2(AppCardViewHolder2 holder, Integer status, Continuation continuation) {
        // The arity of 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.parent = holder;
        this.visibility = status;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AppInstallButtonUpdate2(this.parent, this.visibility, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppInstallButtonUpdate2) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        AppInstallButton it = this.parent.installButton;
        if (it != null) {
            Integer reservedStatus = this.visibility;
            // Only a status of exactly 0 counts. For example, 0 passes (true, true), while 1 or
            // null passes (false, false).
            boolean reserved = reservedStatus != null && reservedStatus == 0;
            it.showPreorderResult(reservedStatus != null && reservedStatus == 0, reserved);
        }

        return Unit.INSTANCE;
    }
}
