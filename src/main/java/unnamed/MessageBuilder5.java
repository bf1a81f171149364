/*
 * Builds a ProtoBuf.Annotation.Argument.Value in the protobuf-lite style. Fields are filled by
 * merging, and each field's presence is tracked by a bit in bitField0. buildPartial copies every
 * field into a new message, and build also rejects results that are not initialized. clone
 * round-trips the state through buildPartial and mergeFrom. The builder and the message place the
 * offset and length bits differently, because builder bit 0x100 records that items is a private
 * mutable copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class MessageBuilder5
        extends BaseFunctionTask
{
    /**
     * The builder's bits are: 0x01 type through 0x80 extra, 0x100 for items being owned and
     * mutable, 0x200 offset, and 0x400 length.
     */
    public int bitField0;

    public FieldType type;

    public long duration;

    public float ratio;

    public double scale;

    public int priority;

    public int mode;

    public int limit;

    public ListMessage extra;

    /**
     * This is either a list shared with another message, which may be immutable, or, when bit
     * 0x100 is set, this builder's own ArrayList.
     */
    public List items;

    public int offset;

    public int length;

    /**
     * bitField0 starts at zero, so these defaults are not marked present.
     */
    public static MessageBuilder5 create() {
        MessageBuilder5 builder = new MessageBuilder5();
        builder.type = FieldType.BYTE;
        builder.extra = ListMessage.DEFAULT_INSTANCE;
        builder.items = Collections.emptyList();
        return builder;
    }

    @Override
    public CacheKeyHolder build() {
        // When isInitialized is false this throws CoroutineException rather than returning an
        // incomplete message.
        ProtoBuf.Annotation.Argument.Value result = this.buildPartial();
        if (!result.isInitialized()) {
            throw new CoroutineException();
        }
        return result;
    }

    @Override
    public Object clone() {
        MessageBuilder5 builder = create();
        // Presence bits survive the round trip, because buildPartial and mergeFrom apply inverse
        // bit mappings.
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public BaseTask mergeFrom(
            CodedInputStream input,
            KeyMap extensionRegistry) throws InvalidProtocolBufferException
    {
        ProtoBuf.Annotation.Argument.Value parsedMessage = null;
        // If parsing fails, the partial message carried by the exception is still merged in the
        // finally block before the exception propagates. Fields read before the error are kept.
        try {
            parsedMessage = (ProtoBuf.Annotation.Argument.Value) ProtoBuf.Annotation.Argument.Value.PARSER.parsePartialFrom(
                    input,
                    extensionRegistry
            );
        } catch (InvalidProtocolBufferException ineException) {
            parsedMessage = (ProtoBuf.Annotation.Argument.Value) ineException.unfinishedMessage;
            throw ineException;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public BaseFunctionTask withTransform(GeneratedMessageLite message) {
        mergeFrom((ProtoBuf.Annotation.Argument.Value)message);
        return this;
    }

    public ProtoBuf.Annotation.Argument.Value buildPartial() {
        ProtoBuf.Annotation.Argument.Value result = new ProtoBuf.Annotation.Argument.Value(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        // Every field value is copied whatever its bit says. The bits only decide which fields the
        // result marks as present.
        if ((from_bitField0_ & 0x00000001) == 0x00000001) {
            to_bitField0_ |= 0x00000001;
        }
        result.type = this.type;
        if ((from_bitField0_ & 0x00000002) == 0x00000002) {
            to_bitField0_ |= 0x00000002;
        }
        result.duration = duration;
        if ((from_bitField0_ & 0x00000004) == 0x00000004) {
            to_bitField0_ |= 0x00000004;
        }
        result.ratio = ratio;
        if ((from_bitField0_ & 0x00000008) == 0x00000008) {
            to_bitField0_ |= 0x00000008;
        }
        result.scale = scale;
        if ((from_bitField0_ & 0x00000010) == 0x00000010) {
            to_bitField0_ |= 0x00000010;
        }
        result.priority = priority;
        if ((from_bitField0_ & 0x00000020) == 0x00000020) {
            to_bitField0_ |= 0x00000020;
        }
        result.mode = mode;
        if ((from_bitField0_ & 0x00000040) == 0x00000040) {
            to_bitField0_ |= 0x00000040;
        }
        result.limit = limit;
        if ((from_bitField0_ & 0x00000080) == 0x00000080) {
            to_bitField0_ |= 0x00000080;
        }
        result.extra = extra;
        // This freezes items. An owned mutable list is wrapped as unmodifiable and its bit
        // cleared, so a later merge copies the list instead of mutating the one the built message
        // now holds.
        if (((bitField0 & 0x00000100) == 0x00000100)) {
            items = Collections.unmodifiableList(items);
            bitField0 = (bitField0 & ~0x00000100);
        }
        result.items = items;
        // The bits shift here: builder 0x200 (offset) becomes message 0x100, and builder 0x400
        // (length) becomes message 0x200.
        if ((from_bitField0_ & 0x00000200) == 0x00000200) {
            to_bitField0_ |= 0x00000100;
        }
        result.offset = offset;
        if ((from_bitField0_ & 0x00000400) == 0x00000400) {
            to_bitField0_ |= 0x00000200;
        }
        result.length = length;
        result.bitField0 = to_bitField0_;
        return result;
    }

    public void mergeFrom(ProtoBuf.Annotation.Argument.Value other_) {
        // Merging the default instance is a no-op, and its unknown fields are not concatenated.
        if (other_ == ProtoBuf.Annotation.Argument.Value.DEFAULT_INSTANCE) {
            return;
        }
        if ((other_.bitField0 & 0x00000001) == 0x00000001) {
            FieldType other_type = other_.type;
            // A present but null type is rejected with NullPointerException before the builder's
            // type or bits change.
            if (other_type == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000001;
            type = other_type;
        }
        if ((other_.bitField0 & 0x00000002) == 0x00000002) {
            long other_duration = other_.duration;
            bitField0 |= 0x00000002;
            duration = other_duration;
        }
        if ((other_.bitField0 & 0x00000004) == 0x00000004) {
            float other_ratio = other_.ratio;
            bitField0 |= 0x00000004;
            ratio = other_ratio;
        }
        if ((other_.bitField0 & 0x00000008) == 0x00000008) {
            double other_scale = other_.scale;
            bitField0 |= 0x00000008;
            scale = other_scale;
        }
        if ((other_.bitField0 & 0x00000010) == 0x00000010) {
            int other_priority = other_.priority;
            bitField0 |= 0x00000010;
            priority = other_priority;
        }
        if ((other_.bitField0 & 0x00000020) == 0x00000020) {
            int other_mode = other_.mode;
            bitField0 |= 0x00000020;
            mode = other_mode;
        }
        if ((other_.bitField0 & 0x00000040) == 0x00000040) {
            int other_limit = other_.limit;
            bitField0 |= 0x00000040;
            limit = other_limit;
        }
        if ((other_.bitField0 & 0x00000080) == 0x00000080) {
            ListMessage other_extra = other_.extra;
            // When both sides have extra set and ours isn't the default, the two are merged in a
            // ListMessageBuilder, ours first and then the other. Otherwise the other side's extra
            // replaces ours.
            if (((bitField0 & 0x00000080) == 0x00000080) && extra != ListMessage.DEFAULT_INSTANCE) {
                ListMessageBuilder extraBuilder = new ListMessageBuilder(0);
                extraBuilder.mergeFromFirst(extra);
                extraBuilder.mergeFromFirst(other_extra);
                extra = extraBuilder.supply();
            } else {
                extra = other_extra;
            }
            bitField0 |= 0x00000080;
        }
        // Items are appended, not replaced. An empty list adopts the other side's list as a shared
        // list, with bit 0x100 cleared. Otherwise the list is copied on first write. For example,
        // ours [a] and other [b] give a new ArrayList [a, b] with bit 0x100 set.
        if (!other_.items.isEmpty()) {
            if (items.isEmpty()) {
                items = other_.items;
                bitField0 = (bitField0 & ~0x00000100);
            } else {
                if (!((bitField0 & 0x00000100) == 0x00000100)) {
                    items = new ArrayList(items);
                    bitField0 |= 0x00000100;
                }
                items.addAll(other_.items);
            }

        }
        // Message bit 0x100 is offset, and it is stored under builder bit 0x200.
        if ((other_.bitField0 & 0x00000100) == 0x00000100) {
            int other_offset = other_.offset;
            bitField0 |= 0x00000200;
            offset = other_offset;
        }
        if ((other_.bitField0 & 0x00000200) == 0x00000200) {
            int other_length = other_.length;
            bitField0 |= 0x00000400;
            length = other_length;
        }
        // Unknown fields build up by concatenation across merges.
        dispatcher = dispatcher.concat(
                other_.unknownFields);
    }
}
