/*
 * Message object that carries four references set once at construction: a two-argument function, a
 * coroutine job, a holder and the caller's coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class ChannelContext extends DataStoreMessage {
    public final AbstractHolder2 config;
    public final CoroutineContext callerContext;
    public final ContextState channel;
    public final Function2 scope;

    public ChannelContext(Function2 suspendFunction2, CoroutineJobImpl coroutineJobImpl, AbstractHolder2 abstractHolder2, CoroutineContext coroutineContext) {
        super();
        // Only the caller context is checked for null, and the check rejects null; the other three
        // arguments are stored as given.
        Intrinsics.checkNotNullParameter(coroutineContext, "callerContext");
        this.scope = suspendFunction2;
        // The job is kept in a field typed as ContextState, so CoroutineJobImpl must be usable as
        // a ContextState.
        this.channel = coroutineJobImpl;
        this.config = abstractHolder2;
        this.callerContext = coroutineContext;
    }
}
