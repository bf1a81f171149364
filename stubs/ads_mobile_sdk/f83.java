package ads_mobile_sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Stand-in for the next-gen mobile ads SDK's shrunk class f83 (no registry serves the SDK): only the members its callers use. The coroutine that CuiMonitoringInterval runs for one monitoring step of its monitor ({@link yj2}). No monitoring service runs here and nothing is sent, so it does nothing and ends. */
public final class f83 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final yj2 monitor;

    public f83(yj2 monitor, Continuation continuation) {
        super(2, continuation);
        this.monitor = monitor;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new f83(monitor, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((f83) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
