package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The restore animation of a home page recreated from saved state: HomeAnimatorBase.restoreInstanceState
 * launches it to run once the activity is resumed, and it starts the animator's animation with the given tag
 * ("launcherRestore").
 */
public final class RestoreAnimCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeAnimatorBase animator;
    public final String fromTag;

    public RestoreAnimCoroutine(HomeAnimatorBase animator, String fromTag, Continuation continuation) {
        super(2, continuation);
        this.animator = animator;
        this.fromTag = fromTag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RestoreAnimCoroutine(this.animator, this.fromTag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RestoreAnimCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.animator.startAnimation(this.fromTag);
        return Unit.INSTANCE;
    }
}
