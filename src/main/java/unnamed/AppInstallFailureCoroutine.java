/*
 * Coroutine body that shows the R.string.app_market_jump_fail toast on the AppInstallButton it was
 * built with, then finishes at once without suspending. The coroutine machinery calls invoke with
 * a scope and a continuation. invoke makes a fresh instance through create, so each run gets its
 * own continuation while keeping the same button. It then runs invokeSuspend with Unit.
 */
package unnamed;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AppInstallFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppInstallButton button;

    public AppInstallFailureCoroutine(AppInstallButton appInstallButton, Continuation continuationImpl) {
        super(2, continuationImpl);
        this.button = appInstallButton;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppInstallFailureCoroutine(this.button, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppInstallFailureCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result, so the toast appears only on a
        // normal start.
        ResultKt.throwOnFailure(obj);
        int i = AppInstallButton.DEFAULT_MODE;
        this.button.showToast(R.string.app_market_jump_fail);
        return Unit.INSTANCE;
    }
}
