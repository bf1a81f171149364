/*
 * Suspend lambda that reports an error event through the analytics tracker, with the module name,
 * exception text and URL as parameters; it finishes in one step with no suspension point.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ErrorReportContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String moduleName;
    public final Exception exception;
    public final String url;

    public ErrorReportContinuation(String moduleName, Exception exception, String url, Continuation continuation) {
        super(2, continuation);
        this.moduleName = moduleName;
        this.exception = exception;
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets a fresh copy holding the same captured module, exception and URL.
        return new ErrorReportContinuation(this.moduleName, this.exception, this.url, continuation);
    }

    /**
     * invoke builds a new instance and runs its body synchronously, returning Unit whatever the
     * body returns.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((ErrorReportContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation))
            .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed result, before anything is reported.
        ResultKt.throwOnFailure(obj);
        Tracker2 analyticsReporter = AnalyticsHolder.tracker;
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("error_type", "1");
        params.put("module_name", this.moduleName);
        // String.valueOf turns a null exception into the text "null" rather than throwing.
        params.put("error_msg", String.valueOf(this.exception));
        params.put("url", this.url);
        analyticsReporter.report("881301176", params);
        return Unit.INSTANCE;
    }
}
