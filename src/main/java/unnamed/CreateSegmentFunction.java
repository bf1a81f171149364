/*
 * Wraps the channel's segment-creation step as a two-argument function object: given a segment id
 * and the preceding segment, it builds the next segment bound to the same channel. The shared
 * INSTANCE can be passed wherever a creator of that shape is expected.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferedChannelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.channels.ChannelSegment;

public final class CreateSegmentFunction extends FunctionReferenceImpl implements Function2 {
    /**
     * Single shared instance; the arity 2, owner class, name and JVM signature describe the
     * referenced static method for reflection and equality checks.
     */
    public static final CreateSegmentFunction INSTANCE = new CreateSegmentFunction(2, BufferedChannelKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        ChannelSegment channelSegment = (ChannelSegment) obj2;
        ChannelSegment sentinel = BufferedChannelKt.sentinel;
        // The new segment takes its predecessor's channel, so a null channel fails the check below
        // with an exception instead of producing a detached segment.
        BufferedChannel channel = channelSegment.e;
        Intrinsics.checkNotNull(channel);
        return new ChannelSegment(longValue, channelSegment, channel, 0);
    }
}
