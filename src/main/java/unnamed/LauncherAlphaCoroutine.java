/*
 * Suspend lambda that starts the launcher configuration animation, but only once the wallpaper
 * view's alpha has reached the target and no transition is running. It then records the scene
 * entry, with source "16" when the home animator came from the launcher and "5" otherwise. The
 * body never suspends, so invoke runs it at once and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LauncherAlphaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeAnimatorBase launcher;
    public final float targetAlpha;

    public LauncherAlphaCoroutine(HomeAnimatorBase homeAnimatorBase, float targetAlpha, Continuation continuation) {
        super(2, continuation);
        this.launcher = homeAnimatorBase;
        this.targetAlpha = targetAlpha;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance bound to its own continuation. The captured animator and
        // alpha are shared by all of them.
        return new LauncherAlphaCoroutine(this.launcher, this.targetAlpha, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is ignored. It is always Unit here, because the body has no
        // suspension point.
        LauncherAlphaCoroutine coroutine = (LauncherAlphaCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Resuming with a failure result rethrows that failure before the check runs.
        ResultKt.throwOnFailure(obj);
        HomeAnimatorBase homeAnimatorBase = this.launcher;
        // The comparison is exact float equality. For example, a target of 1.0f against an alpha
        // of 0.999f does nothing, and so does a running transition.
        if (homeAnimatorBase.getWallpaperView().getAlpha() == this.targetAlpha && !homeAnimatorBase.isTransitioning()) {
            homeAnimatorBase.startAnimation("launcherConfiguration");
            homeAnimatorBase.trackEnterScene(homeAnimatorBase.fromLauncher ? "16" : "5", "launcherConfiguration", true);
        }
        return Unit.INSTANCE;
    }
}
