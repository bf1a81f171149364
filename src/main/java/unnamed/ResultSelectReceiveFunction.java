/*
 * Reference to BufferedChannel.processResultSelectReceive used as a three-argument function: it
 * turns a closed-channel marker into the channel's receive exception and passes any other result
 * through unchanged. The second argument is ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class  ResultSelectReceiveFunction extends FunctionReferenceImpl
        implements Function3 {
    public static final ResultSelectReceiveFunction INSTANCE =
            new ResultSelectReceiveFunction(3, BufferedChannel.class,
                    "processResultSelectReceive",
                    "processResultSelectReceive(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        try {
            BufferedChannel channel = (BufferedChannel) p1;
            if (p3 == ChannelSymbols.CHANNEL_CLOSED) {
                throw channel.getReceiveException();
            }
            return p3;
        } catch (Throwable e) {
            // Throwables, checked ones included, leave unwrapped because rethrowUnchecked casts
            // through a type variable.
            throw rethrowUnchecked(e);
        }
    }
    public ResultSelectReceiveFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
    /**
     * The cast to T is erased, so the original throwable is thrown as is and the RuntimeException
     * return is never reached.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }
}
