package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The IO task that DeviceInfoReader launches when it is created: loads the stored OAID records
 * (DeviceInfoReader.init), which an update that came first keeps from overwriting its value.
 */
public final class CloseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceInfoReader reader;

    public CloseCoroutine(DeviceInfoReader reader, Continuation continuation) {
        super(2, continuation);
        this.reader = reader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CloseCoroutine(reader, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CloseCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        reader.init();
        return Unit.INSTANCE;
    }
}
