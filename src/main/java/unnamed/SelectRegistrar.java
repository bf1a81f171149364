/*
 * Singleton function reference that exposes BufferedChannel's receive-side select registration as
 * a three-argument callback.
 */
package unnamed;

import kotlinx.coroutines.selects.SelectInstance;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;

public final class SelectRegistrar extends FunctionReferenceImpl implements Function3 {

    /**
     * Arity 3 matches invoke, and the owner, name and signature strings identify the referenced
     * member.
     */
    public static final SelectRegistrar INSTANCE = new SelectRegistrar(3, BufferedChannel.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public SelectRegistrar(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object channel, Object selectInstance, Object param) {
        // Only the channel and the select instance reach register; the third argument is ignored
        // and the call always yields Unit.
        BufferedChannel.register((BufferedChannel) channel, (SelectInstance) selectInstance);
        return Unit.INSTANCE;
    }
}
