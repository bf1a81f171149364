package unnamed;

import com.hihonor.search.R;
import com.hihonor.search.feature.web.presentation.view.FileDldButton;
import kotlin.jvm.internal.Intrinsics;

public final class FileDeleteToastCoroutine extends rt8 implements u33 {

    public final FileDldButton button;

    public FileDeleteToastCoroutine(FileDldButton fileDldButton, ui1 continuation) {
        super(2, continuation);
        this.button = fileDldButton;
    }

    @Override
    public final ui1 create(Object obj, ui1 continuation) {
        return new FileDeleteToastCoroutine(button, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy bound to the given continuation and runs it at once, so the state of
        // this instance is never reused.
        return ((FileDeleteToastCoroutine) create(scope, (ui1) continuation)).invokeSuspend(wl9.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        gk1 suspended = gk1.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before the toast is shown.
        pq0.V(obj);
        ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
        String string = button.getContext().getString(R.string.file_deleted);
        // Fails fast if getString returned null.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        toastUtils.show(0, string);
        return wl9.a;
    }
}
