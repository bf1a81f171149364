/*
 * Builder for ProtoBuf.ValueParameter messages from Kotlin metadata. It holds six fields plus a
 * bitmask in bitField0, where bits 1, 2, 4, 8, 16 and 32 mark field1 through field6 as set. Values
 * arrive by merging parsed input or other messages. buildPartial copies them into a new message
 * with the matching presence bits, and build adds the initialization check. The two ProtoBuf.Type
 * fields are merged field by field when both sides hold one; the four int fields are simply
 * overwritten.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class MessageBuilder4 extends ExtendableBuilder {
    public int bitField0;
    public int field1;
    public int field2;
    public ProtoBuf.Type field3;
    public int field4;
    public ProtoBuf.Type field5;
    public int field6;

    @Override
    public final MessageLite build() {
        // Throws CoroutineException instead of returning a message that fails isInitialized;
        // callers who need an unchecked result use buildPartial.
        ProtoBuf.ValueParameter message4 = buildPartial();
        if (message4.isInitialized()) {
            return message4;
        }
        throw new CoroutineException();
    }

    @Override
    public final Object clone() {
        // The copy starts with both Type fields at the default instance. Merging a partial build
        // then copies only the fields whose presence bits are set.
        MessageBuilder4 messageBuilder4 = new MessageBuilder4();
        ProtoBuf.Type fieldSet = ProtoBuf.Type.DEFAULT_INSTANCE;
        messageBuilder4.field3 = fieldSet;
        messageBuilder4.field5 = fieldSet;
        messageBuilder4.mergeFrom(buildPartial());
        return messageBuilder4;
    }

    @Override
    public final MessageBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        ProtoBuf.ValueParameter message42 = null;
        ProtoBuf.ValueParameter message4;
        // On a parse error, the partly parsed message is merged before the exception is rethrown,
        // so fields read before the failure stay in this builder.
        try {
            try {
                message4 = (ProtoBuf.ValueParameter) ProtoBuf.ValueParameter.PARSER.parsePartialFrom(codedInputStream, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                message42 = (ProtoBuf.ValueParameter) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            // keep whatever was parsed before the failure
            if (message42 != null) {
                mergeFrom(message42);
            }
            throw th;
        }
        mergeFrom(message4);
        return this;
    }

    @Override
    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite abstractMessage) {
        // The argument must be a ProtoBuf.ValueParameter; any other message type fails the cast.
        mergeFrom((ProtoBuf.ValueParameter) abstractMessage);
        return this;
    }

    public final ProtoBuf.ValueParameter buildPartial() {
        ProtoBuf.ValueParameter message4 = new ProtoBuf.ValueParameter(this);
        int i = this.bitField0;
        // All six values are copied whatever their bits, but only the set bits carry over.
        // bitField0 of 5 (binary 101) gives a message with field1 and field3 marked present and
        // the other four reported absent.
        int i2 = (i & 1) != 1 ? 0 : 1;
        message4.field1 = this.field1;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        message4.field2 = this.field2;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        message4.field3 = this.field3;
        if ((i & 8) == 8) {
            i2 |= 8;
        }
        message4.field4 = this.field4;
        if ((i & 16) == 16) {
            i2 |= 16;
        }
        message4.field5 = this.field5;
        if ((i & 32) == 32) {
            i2 |= 32;
        }
        message4.field6 = this.field6;
        message4.bitField0 = i2;
        return message4;
    }

    public final void mergeFrom(ProtoBuf.ValueParameter message4) {
        // Merging the default instance does nothing, so its extensions and unknown fields are
        // skipped too.
        if (message4 == ProtoBuf.ValueParameter.DEFAULT_INSTANCE) {
            return;
        }
        int i = message4.bitField0;
        if ((i & 1) == 1) {
            int i2 = message4.field1;
            this.bitField0 |= 1;
            this.field1 = i2;
        }
        if ((i & 2) == 2) {
            int i3 = message4.field2;
            this.bitField0 |= 2;
            this.field2 = i3;
        }
        if ((i & 4) == 4) {
            ProtoBuf.Type fieldSet = message4.field3;
            // If this builder already holds a non-default field3, the incoming Type is merged into
            // it through a Type builder so fields from both survive. Otherwise the incoming value
            // replaces it.
            if ((this.bitField0 & 4) == 4 && this.field3 != ProtoBuf.Type.DEFAULT_INSTANCE) {
                ProtoBuf.Type.Builder newBuilder = ProtoBuf.Type.newBuilder(this.field3);
                newBuilder.mergeFrom(fieldSet);
                this.field3 = newBuilder.build();
            } else {
                this.field3 = fieldSet;
            }
            this.bitField0 |= 4;
        }
        int i4 = message4.bitField0;
        if ((i4 & 8) == 8) {
            int i5 = message4.field4;
            this.bitField0 |= 8;
            this.field4 = i5;
        }
        if ((i4 & 16) == 16) {
            ProtoBuf.Type fieldSet2 = message4.field5;
            if ((this.bitField0 & 16) == 16 && this.field5 != ProtoBuf.Type.DEFAULT_INSTANCE) {
                ProtoBuf.Type.Builder newBuilder2 = ProtoBuf.Type.newBuilder(this.field5);
                newBuilder2.mergeFrom(fieldSet2);
                this.field5 = newBuilder2.build();
            } else {
                this.field5 = fieldSet2;
            }
            this.bitField0 |= 16;
        }
        if ((message4.bitField0 & 32) == 32) {
            int i6 = message4.field6;
            this.bitField0 |= 32;
            this.field6 = i6;
        }
        // Extensions are merged and unknown fields appended after the known fields, so
        // unrecognized data from both messages is kept.
        mergeExtensionFields(message4);
        this.unknownFields = this.unknownFields.concat(message4.unknownFields);
    }
}
