/*
 * Runs as a Kotlin suspend-lambda body that requests a wallpaper refresh tagged with the preload
 * source. invoke gets a fresh instance from create, runs invokeSuspend once with Unit and returns
 * Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class PreloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public PreloadCoroutine(int i, Continuation completion) {
        super(i, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PreloadCoroutine coroutine = (PreloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The arity argument is fixed at 2, whatever the current instance was given, to match the
        // two-argument invoke.
        return new PreloadCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before the refresh is requested.
        ResultKt.throwOnFailure(obj);
        // Nothing in the body suspends: the wallpaper load is posted to the main thread
        // (WallpaperHelper.refreshWallpaper, the helper's load by source).
        WallpaperHelper.refreshWallpaper(WallpaperSource.PRELOAD);
        return Unit.INSTANCE;
    }
}
