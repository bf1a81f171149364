/*
 * Coroutine body that shows a toast with the file_deleted string, read from the download button's
 * context, and then returns Unit without ever suspending. A caller starts it through invoke, which
 * builds a fresh instance with create and runs invokeSuspend once.
 */
package unnamed;

import com.hihonor.search.R;
import com.hihonor.search.feature.web.presentation.view.FileDldButton;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FileDeleteToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FileDldButton button;

    public FileDeleteToastCoroutine(FileDldButton fileDldButton, Continuation continuation) {
        super(2, continuation);
        this.button = fileDldButton;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start binds the same button to the new continuation; the scope argument is not
        // kept.
        return new FileDeleteToastCoroutine(button, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unit is passed as the initial result, so throwOnFailure below finds no failure on a
        // normal start.
        return ((FileDeleteToastCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any toast is shown.
        ResultKt.throwOnFailure(obj);
        ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
        String string = button.getContext().getString(R.string.file_deleted);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        toastUtils.show(0, string);
        return Unit.INSTANCE;
    }
}
