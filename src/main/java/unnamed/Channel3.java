/*
 * Joins a coroutine scope and a send channel so that one object is both a scope to launch
 * coroutines in and a target for sends. Each SendChannel operation is handed unchanged to the
 * wrapped channel. The coroutine context comes from the wrapped scope.
 */
package unnamed;

import kotlinx.coroutines.channels.SendChannel;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class Channel3 implements CoroutineScope, SendChannel<Object> {
    public final SendChannel channel;
    public final CoroutineScope scope;

    public Channel3(CoroutineScope scope, MessageChannel channel) {
        // Both arguments are checked here, so a null scope or channel fails at construction rather
        // than on a later send or context lookup.
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = channel;
        this.scope = scope;
    }

    @Override // kotlinx.coroutines.channels.SendChannel
    public final Object send(Object obj, Continuation continuation2) {
        return this.channel.send(obj, continuation2);
    }

    @Override // unnamed.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    @Override // kotlinx.coroutines.channels.SendChannel
    public final void onClose(Function1 function12) {
        this.channel.onClose(function12);
    }

    @Override // kotlinx.coroutines.channels.SendChannel
    public final boolean close(Throwable th) {
        return this.channel.close(th);
    }

    @Override // kotlinx.coroutines.channels.SendChannel
    public final Object trySend(Object obj) {
        return this.channel.trySend(obj);
    }
}
