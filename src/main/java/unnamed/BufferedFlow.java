/*
 * Base for a flow backed by a channel, carrying a coroutine context, a buffer capacity and an
 * overflow policy. fuse merges a downstream request into these three settings and hands them to
 * the subclass's withParams, or returns the same object when nothing changes. collect passes the
 * collector and this flow to a FlowCollectLambda run by collectInternal. produceIn builds a
 * channel from capacity and policy, then starts a producer in the caller's scope joined with the
 * stored context. toString lists only the settings that differ from their defaults.
 */
package unnamed;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.channels.ChannelKt;

public abstract class BufferedFlow implements FusibleFlow {
    public final int capacity;
    public final CoroutineContext context;
    public final BufferOverflow overflowPolicy;

    /**
     * Subclasses return a copy of themselves with the given context, capacity and overflow policy;
     * fuse calls it only when at least one of them changed.
     */
    public abstract BufferedFlow withParams(CoroutineContext coroutineContext, int i, BufferOverflow overflowPolicy2);

    public BufferedFlow(CoroutineContext coroutineContext, int i, BufferOverflow overflowPolicy2) {
        this.context = coroutineContext;
        this.capacity = i;
        this.overflowPolicy = overflowPolicy2;
    }

    @Override
    public final Flow fuse(CoroutineContext coroutineContext, int i, BufferOverflow overflowPolicy2) {
        // The stored context is on the right of plus, so its elements replace same-key elements
        // from the requested context.
        CoroutineContext plus = coroutineContext.plus(this.context);
        BufferOverflow overflowPolicy3 = BufferOverflow.SUSPEND;
        BufferOverflow overflowPolicy4 = this.overflowPolicy;
        int i2 = this.capacity;
        // With a SUSPEND request, capacities combine and this flow's own policy is kept; any other
        // requested policy replaces both capacity and policy outright. A -3 on either side yields
        // to the other value, then -2 does the same; two ordinary capacities add, e.g. own 64 plus
        // requested 16 gives 80, and a sum that wraps negative becomes Integer.MAX_VALUE.
        if (overflowPolicy2 == overflowPolicy3) {
            if (i2 != -3) {
                if (i != -3) {
                    if (i2 != -2) {
                        if (i != -2) {
                            i += i2;
                            if (i < 0) {
                                i = Integer.MAX_VALUE;
                            }
                        } else {
                            i = i2;
                        }
                    }
                } else {
                    i = i2;
                }
            }
            overflowPolicy2 = overflowPolicy4;
        }
        if (Intrinsics.areEqual(plus, this.context) && i == i2 && overflowPolicy2 == overflowPolicy4) {
            return this;
        }
        return withParams(plus, i, overflowPolicy2);
    }

    public String getInfo() {
        return null;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object empty = CoroutineDispatchers.collectInternal(new FlowCollectLambda(null, flowCollector, this), continuation);
        // The suspend marker goes straight up so the caller suspends too; otherwise collection has
        // finished and Unit is returned.
        if (empty == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return empty;
        }
        return Unit.INSTANCE;
    }

    public Flow getFusedChannel() {
        return null;
    }

    public abstract Object produce(CoroutineScope2 coroutineScope2, Continuation continuation);

    public ReceiveChannel produceIn(CoroutineScope coroutineScope) {
        int i = this.capacity;
        // -3 is swapped for -2, which the kotlinx Channel factory reads as its default buffered
        // capacity, before the channel is made.
        if (i == -3) {
            i = -2;
        }
        // ATOMIC start means the producer can't be cancelled before it begins running.
        CoroutineStart coroutineStart = CoroutineStart.ATOMIC;
        FlowProduceLambda produceBlock = new FlowProduceLambda(this, null);
        Channel createChannel = ChannelKt.Channel(i, this.overflowPolicy, null);
        CoroutineContext newCoroutineContext = TextBindingAdapter.newCoroutineContext(coroutineScope, this.context);
        DelegatingDeferred producer = new DelegatingDeferred(newCoroutineContext, createChannel);
        producer.start(coroutineStart, producer, produceBlock);
        return producer;
    }

    @Override
    public String toString() {
        CoroutineContext coroutineContext;
        int i;
        BufferOverflow overflowPolicy;
        // Example: no info, an empty context, capacity 64 and DROP_OLDEST print as
        // Name[capacity=64, onBufferOverflow=DROP_OLDEST]; a -3 capacity and SUSPEND are left out.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getClass().getSimpleName());
        stringBuilder.append('[');
        ArrayList arrayList = new ArrayList(4);
        String info = getInfo();
        if (info != null) {
            arrayList.add(info);
        }
        coroutineContext = this.context;
        if (coroutineContext != EmptyCoroutineContext.INSTANCE) {
            arrayList.add("context=" + coroutineContext);
        }
        i = this.capacity;
        if (i != -3) {
            arrayList.add("capacity=" + i);
        }
        overflowPolicy = this.overflowPolicy;
        if (overflowPolicy != BufferOverflow.SUSPEND) {
            arrayList.add("onBufferOverflow=" + overflowPolicy);
        }
        stringBuilder.append(CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null));
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
