/*
 * Adapts BufferedChannel's select registration for receive to Function3, so it can be passed
 * wherever a three-argument function is expected. A single shared instance is used.
 */
package unnamed;

import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference that routes a three-argument invoke to BufferedChannel.registerSelectForReceive. The
 * third argument is ignored.
 */
public final class RegisterSelectForReceiveRef extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity, owner class, method name and JVM signature describe the referenced method to Kotlin's
     * function-reference machinery.
     */
    public static final RegisterSelectForReceiveRef REGISTER_SELECT_FOR_RECEIVE = new RegisterSelectForReceiveRef(3, BufferedChannel.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public RegisterSelectForReceiveRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Casts the first two arguments, so arguments of other types throw ClassCastException. The
     * method always returns Unit.
     */
    @Override
    public final Object invoke(Object channel, Object select, Object ignoredParam) {
        BufferedChannel.registerSelectForReceive((BufferedChannel) channel, (SelectInstance) select);
        return Unit.INSTANCE;
    }
}
