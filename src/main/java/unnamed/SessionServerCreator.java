/*
 * Coroutine body that creates a session server from the app's package name, a service name and the
 * shared event bus. It records success in MagicLinkSessionManager.initialized and reports it to an
 * optional callback. A return of 0 counts as success, and any other code or an exception counts as
 * failure.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SessionServerCreator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $completionHandler;

    public SessionServerCreator(Function1 function12, Continuation continuation2) {
        super(2, continuation2);
        this.$completionHandler = function12;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SessionServerCreator(this.$completionHandler, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionServerCreator) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Function1 function12 = this.$completionHandler;
        ResultKt.throwOnFailure(obj);
        try {
            int iCreateSessionServer = DefaultCoroutineContext.createSessionServer(AppState2.getContext().getPackageName(), AppState2.getServiceName(), MagicLinkSessionManager.eventBus);
            // For example, 0 sets the flag true and logs "createSessionServer success", while 3
            // sets it false and logs "createSessionServer fail 3".
            MagicLinkSessionManager.initialized.set(iCreateSessionServer == 0);
            StringBuilder sb = new StringBuilder("createSessionServer ");
            sb.append(iCreateSessionServer != 0 ? "fail ".concat(String.valueOf(iCreateSessionServer)) : "success");
            Logger.info("HonorMagicLink", sb.toString());
            // On this path the flag is already set when the callback runs.
            if (function12 != null) {
                function12.invoke(Boolean.valueOf(iCreateSessionServer == 0));
            }
        } catch (Exception e) {
            Logger.error("HonorMagicLink", "createSessionServer error ".concat(String.valueOf(e.getMessage())));
            // Here the callback runs before the flag is cleared, so it can still see the earlier
            // value.
            if (function12 != null) {
                function12.invoke(Boolean.FALSE);
            }
            MagicLinkSessionManager.initialized.set(false);
        }
        return Unit.INSTANCE;
    }
}
