package unnamed;

import com.hihonor.search.HnSearchApplication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Start-up job (AppStartupCoroutine): the application's theme set-up. The theme query
 * (ThemeQueryLambda: with the privacy agreement signed, the icon theme's name is read and theme
 * changes are watched; else it waits for the agreement) runs once per start here, as it does again
 * on each configuration change.
 */
public final class ApplicationSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final HnSearchApplication application;

    public ApplicationSetupCoroutine(HnSearchApplication application, Continuation continuation) {
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ApplicationSetupCoroutine coroutine = new ApplicationSetupCoroutine(application, continuation);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplicationSetupCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return new ThemeQueryLambda(2, null).invoke(scope, this);
    }
}
