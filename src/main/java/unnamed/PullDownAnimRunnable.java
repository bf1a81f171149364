/*
 * Coroutine body that, inside a trace section, tells the animator's end callback whether the
 * captured state equals 6. create and invoke make a fresh copy for each launch and run it at once,
 * with no suspension.
 */
package unnamed;

import android.os.Trace;

import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PullDownAnimRunnable extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HomeAnimatorBase animator;
    public final Object state;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Trace.beginSection("startPullDownAnimDefault");
        try {
            LogUtils.INSTANCE.i("HomeAnimatorBase", "startPullDownAnimDefault: T3_");
            // The callback may be unset, in which case nothing is signalled.
            Function1 function12 = this.animator.onEndCallback;
            if (function12 != null) {
                // Passes true only when state equals 6 by equals, so a new boxed Integer still
                // matches; e.g. state 6 gives true, while state 5 or null gives false.
                function12.invoke(Intrinsics.areEqual(this.state, new Integer(6)));
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.e("HomeAnimatorBase", e);
        }
        Trace.endSection();
        return Unit.INSTANCE;
    }

    public PullDownAnimRunnable(HomeAnimatorBase animatorBase, Object obj, Continuation continuation) {
        super(2, continuation);
        this.animator = animatorBase;
        this.state = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PullDownAnimRunnable(this.animator, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PullDownAnimRunnable copy = (PullDownAnimRunnable) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }
}
