/*
 * Cancellation handler for pending data-store messages. A ChannelContext message has its channel's
 * job completed exceptionally, so whoever waits on it fails instead of waiting on; any other
 * message is ignored. It returns Unit in every case.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DataStoreCancelHandler extends Lambda implements Function2 {
    /**
     * Shared stateless instance; 2 is the arity passed to Lambda.
     */
    public static final DataStoreCancelHandler INSTANCE = new DataStoreCancelHandler(2);

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DataStoreMessage msg = (DataStoreMessage) obj;
        Throwable th = (Throwable) obj2;
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (msg instanceof ChannelContext) {
            ChannelContext channelContext = (ChannelContext) msg;
            // A null cause is replaced with a CancellationException, so the job always completes
            // with some exception.
            if (th == null) {
                th = new CancellationException("DataStore scope was cancelled before updateData could complete");
            }
            CoroutineJobImpl coroutineJobImpl = (CoroutineJobImpl) channelContext.channel;
            coroutineJobImpl.getClass();
            coroutineJobImpl.makeCompleting$kotlinx_coroutines_core(new CompletedExceptionally(th, false));
        }
        return Unit.INSTANCE;
    }

    public DataStoreCancelHandler(int i) {
        super(i);
    }
}
