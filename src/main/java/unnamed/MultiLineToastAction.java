/*
 * Coroutine body that shows a custom multi-line toast. It cancels the toast kept in ToastUtils2's
 * delegate, inflates the multi_lines_toast layout into a new Toast with the given text and
 * duration, shows it, and stores it as the current toast so the next call can cancel it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hihonor.search.R;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MultiLineToastAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $duration;
    public final String $text;

    public MultiLineToastAction(String str, int i, Continuation continuation) {
        super(2, continuation);
        this.$text = str;
        this.$duration = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MultiLineToastAction(this.$text, this.$duration, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for each call and runs its body at once; the body never
        // suspends, so the call always returns Unit.
        MultiLineToastAction action = (MultiLineToastAction) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        String text = this.$text;
        int i2 = this.$duration;
        Toast toast = (Toast) ToastUtils2.sToastDelegate.getValue(ToastUtils2.toastProperties[1]);
        if (toast != null) {
            toast.cancel();
        }
        Toast toast2;
        try {
            toast2 = new Toast(AppContextHolder2.getAppContext());
            View viewInflate = LayoutInflater.from(AppContextHolder2.getAppContext()).inflate(R.layout.multi_lines_toast, null);
            Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
            toast2.setView(viewInflate);
            ((TextView) viewInflate.findViewById(R.id.toast_text)).setText(text);
            toast2.setDuration(i2);
        } catch (Exception e) {
            // If inflation or setup fails, the error is logged and nothing is shown. The previous
            // toast is already cancelled, and the stored reference still points at it.
            LogUtils.INSTANCE.e(e);
            return Unit.INSTANCE;
        }
        toast2.show();
        ToastUtils2.sToastDelegate.setValue(ToastUtils2.toastProperties[1], toast2);
        return Unit.INSTANCE;
    }
}
