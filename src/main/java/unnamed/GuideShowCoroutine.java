/*
 * Kotlin suspend lambda of arity two that shows its owner's guide once when run. create copies the
 * lambda with a new continuation, and invoke builds that copy and runs invokeSuspend with Unit.
 * invokeSuspend calls showGuide with a LayoutCallback built from the controller and 10, and never
 * suspends.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class GuideShowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GuideController $owner;

    public GuideShowCoroutine(GuideController guideController, Continuation continuation) {
        super(2, continuation);
        this.$owner = guideController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GuideShowCoroutine(this.$owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so any other type throws
        // ClassCastException here.
        return ((GuideShowCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the resume value is a failure result, before any guide work
        // starts.
        ResultKt.throwOnFailure(obj);
        // Any Throwable from showGuide is logged under "GuideObserver" and swallowed, so the
        // lambda still returns Unit.
        try {
            GuideController guideController = this.$owner;
            GuideController.showGuide(guideController, new LayoutCallback(guideController, 10));
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("GuideObserver", StringUtils3.concat("showGuide error ", th.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
