/*
 * Coroutine body that shows the download-success string from resources in a snackbar on the
 * captured HomeActivity. It never suspends.
 */
package unnamed;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DownloadSuccessToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity this$0;

    public DownloadSuccessToast(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = homeActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance that holds the same activity.
        return new DownloadSuccessToast(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, and the body runs at once with Unit.
        return ((DownloadSuccessToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the snackbar is shown.
        ResultKt.throwOnFailure(obj);
        HomeActivity homeActivity = this.this$0;
        String string = homeActivity.getString(R.string.dld_manager_success);
        // Throws if getString returned null, so showSnackBar never receives null.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        homeActivity.showSnackBar(string);
        return Unit.INSTANCE;
    }
}
