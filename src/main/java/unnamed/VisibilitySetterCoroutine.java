/*
 * Two-argument suspend lambda that shows or hides an HwImageView according to the hidden flag of a
 * QueryHolder, finishing without ever suspending. invoke makes a fresh instance through create,
 * runs its body with Unit and returns Unit.
 */
package unnamed;

import android.view.View;

import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VisibilitySetterCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final HwImageView view;
    public final QueryHolder state;

    public VisibilitySetterCoroutine(HwImageView view, QueryHolder state, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only view, state and the new continuation carry over.
        return new VisibilitySetterCoroutine(view, state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        VisibilitySetterCoroutine coroutine = (VisibilitySetterCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result handed in represents a failure, before the view is touched.
        ResultKt.throwOnFailure(result);

        // Hidden maps to GONE, which also frees the view's layout space, rather than INVISIBLE.
        int visibility = state.hidden ? View.GONE : View.VISIBLE;
        view.setVisibility(visibility);
        return Unit.INSTANCE;
    }
}
