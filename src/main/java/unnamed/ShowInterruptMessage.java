/*
 * Holds a HomeActivity and, when run, resolves the R.string.dld_manager_interrupt text and passes
 * it to showSnackBar. create copies the activity into a new instance for each run, and invoke
 * executes that instance's body directly.
 */
package unnamed;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowInterruptMessage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public ShowInterruptMessage(HomeActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(java.lang.Object value, Continuation continuation) {
        return new ShowInterruptMessage(this.activity, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object coroutineScope, java.lang.Object continuation) {
        // The body never suspends, so running it straight away completes the work before Unit is
        // returned.
        ShowInterruptMessage message = (ShowInterruptMessage) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        message.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value handed to the body carries a failure.
        ResultKt.throwOnFailure(result);
        HomeActivity homeActivity = this.activity;
        String string = homeActivity.getString(R.string.dld_manager_interrupt);
        // Throws NullPointerException if getString returned null.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        homeActivity.showSnackBar(string);
        return Unit.INSTANCE;
    }
}
