package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The work ThemeContentObserver (kind 1) starts on the IO dispatcher when the theme manager's module
 * info changes: the icon theme's name is read again and stored (ThemeHelper.updateIconName).
 */
public final class LaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {

    public LaunchBlock(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchBlock(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ThemeHelper.updateIconName();
        return Unit.INSTANCE;
    }
}
