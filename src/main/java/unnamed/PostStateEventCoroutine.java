/*
 * Coroutine body that posts one AppEvent to the LiveEventBus channel keyed by ViewHolderFactory.
 * The event carries the app context and whether ItemKind3.targetApp is supported.
 */
package unnamed;

import com.hihonor.search.liveeventbus.LiveEventBus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PostStateEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DarkWordViewModel owner;

    public PostStateEventCoroutine(DarkWordViewModel owner, Continuation continuation2) {
        super(2, continuation2);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostStateEventCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh copy bound to the given continuation and runs its body at once with Unit.
        // The body never suspends, so invoke returns Unit.
        PostStateEventCoroutine coroutine =
                (PostStateEventCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        LiveEventBus.INSTANCE.get(ViewHolderFactory.class).post(new AppEvent(
                AppContextHolder2.getAppContext(),
                DeviceUtil2.isSupportedApp(ItemKind3.targetApp)));
        return Unit.INSTANCE;
    }
}
