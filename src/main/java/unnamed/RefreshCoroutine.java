/*
 * Coroutine body that waits 500 ms, then ends the helper's animator set if one is set and clears
 * the helper's refreshing flag. The label field records whether the delay has already started, so
 * the resumed call skips it.
 */
package unnamed;

import android.animation.AnimatorSet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Launched by the refresh button's click: lets the spin play one full turn (500 ms) and then ends
 * the button's animator set, whose end listener re-enables the button; the refresh is then over.
 */
public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RefreshBtnHelper helper;
    public int label;

    public RefreshCoroutine(RefreshBtnHelper helper, Continuation continuation) {
        super(2, continuation);
        this.helper = helper;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new RefreshCoroutine(this.helper, continuation);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return ((RefreshCoroutine) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        // On first entry label is 0. Setting it to 1 before delaying means the resumption after
        // the delay falls through to the ending step.
        if (this.label == 0) {
            this.label = 1;
            Object delayed = DelayKt.delay(500L, this);
            if (delayed == CoroutineSingletons.COROUTINE_SUSPENDED) {
                // Returning the suspended marker yields; the continuation re-enters invokeSuspend
                // once the delay completes.
                return delayed;
            }
        }
        AnimatorSet animatorSet = this.helper.animatorSet;
        if (animatorSet != null) {
            animatorSet.end();
        }
        // The flag is cleared even when no animator set exists.
        this.helper.refreshing = false;
        return Unit.INSTANCE;
    }
}
