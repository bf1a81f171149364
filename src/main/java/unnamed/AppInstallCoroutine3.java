/*
 * A Kotlin suspend lambda that, once run, makes the held install button show a successful preorder
 * result. create copies the button into a fresh instance for each continuation, invoke builds that
 * instance and runs its body straight away, and invokeSuspend does the work without ever
 * suspending.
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

public final class AppInstallCoroutine3
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final AppInstallButton button;

    public AppInstallCoroutine3(AppInstallButton appInstallButton, Continuation continuation) {
        super(2, continuation);
        this.button = appInstallButton;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new AppInstallCoroutine3(this.button, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The body never returns COROUTINE_SUSPENDED, so invoke drops its result and always hands
        // back Unit.
        AppInstallCoroutine3 coroutine = (AppInstallCoroutine3)this.create((CoroutineScope)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend((Object)unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, before the button is touched.
        ResultKt.throwOnFailure(object);
        AppInstallButton appInstallButton = this.button;
        // With a null button the body does nothing but still completes with Unit.
        if (appInstallButton != null) {
            appInstallButton.showPreorderResult(Boolean.TRUE, true);
        }
        return Unit.INSTANCE;
    }
}
