/*
 * Builds ProtoBuf.Type.Argument messages from three fields: a projection kind, a nested type and
 * an int. bitField0 records which fields were set, with bit 1 for kind, 2 for value and 4 for
 * extra. Values arrive through mergeFromOption, which is used directly, by mergeFrom after parsing
 * a stream, and by withTransform. buildPartial copies the fields and presence bits into a new
 * message, and build adds an initialization check. Start from newBuilder, which sets kind and
 * value to their defaults instead of null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class ConfigBuilder2 extends BaseFunctionTask {
    public int bitField0;
    public int extra;
    public ProtoBuf.Type.Argument.Projection kind;
    public ProtoBuf.Type value;

    public static ConfigBuilder2 newBuilder() {
        ConfigBuilder2 configBuilder2 = new ConfigBuilder2();
        configBuilder2.kind = ProtoBuf.Type.Argument.Projection.INV;
        configBuilder2.value = ProtoBuf.Type.DEFAULT_INSTANCE;
        return configBuilder2;
    }

    @Override
    public final CacheKeyHolder build() {
        ProtoBuf.Type.Argument buildPartial = buildPartial();
        // A message that fails its isInitialized check is never returned; CoroutineException is
        // thrown instead.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new CoroutineException();
    }

    public final ProtoBuf.Type.Argument buildPartial() {
        ProtoBuf.Type.Argument typeMessage = new ProtoBuf.Type.Argument(this);
        // All three fields are copied whatever the bits say; only the presence bits decide which
        // count as set. Example: bitField0 = 5 gives the message bits 1 and 4, so value is copied
        // but reported absent.
        int i = this.bitField0;
        int i2 = i & 1;
        int i3 = i2 == 1 ? 1 : 0;
        typeMessage.kind = this.kind;
        if ((i & 2) == 2) {
            i3 |= 2;
        }
        typeMessage.value = this.value;
        if ((i & 4) == 4) {
            i3 |= 4;
        }
        typeMessage.extra = this.extra;
        typeMessage.bitField0 = i3;
        return typeMessage;
    }

    @Override
    public final Object clone() {
        // Copies by merging a built snapshot into a fresh builder, so the copy gets the same field
        // values and presence bits.
        ConfigBuilder2 newBuilder = newBuilder();
        newBuilder.mergeFromOption(buildPartial());
        return newBuilder;
    }

    @Override
    public final MessageBuilder mergeFrom(CodedInputStream codedInputStream, KeyMap keyMap) throws InvalidProtocolBufferException {
        ProtoBuf.Type.Argument typeMessage = null;
        try {
            ProtoBuf.Type.Argument typeMessage2 = (ProtoBuf.Type.Argument) ProtoBuf.Type.Argument.PARSER.parsePartialFrom(codedInputStream, keyMap);
            mergeFromOption(typeMessage2);
            return this;
        } catch (InvalidProtocolBufferException e) {
            // Keep whatever was parsed before the failure.
            typeMessage = (ProtoBuf.Type.Argument) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (typeMessage != null) {
                // Runs only on the failure path, since typeMessage stays null after a successful
                // parse; the exception is still rethrown after the partial message is merged.
                mergeFromOption(typeMessage);
            }
        }
    }

    public final void mergeFromOption(ProtoBuf.Type.Argument typeMessage) {
        if (typeMessage == ProtoBuf.Type.Argument.DEFAULT_INSTANCE) {
            return;
        }
        if ((typeMessage.bitField0 & 1) == 1) {
            ProtoBuf.Type.Argument.Projection projectionKind = typeMessage.kind;
            // getClass forces a NullPointerException on a null source kind, before any builder
            // state changes.
            projectionKind.getClass();
            this.bitField0 |= 1;
            this.kind = projectionKind;
        }

        if ((typeMessage.bitField0 & 2) == 2) {
            ProtoBuf.Type typeValue = typeMessage.value;
            ProtoBuf.Type current;
            // When this builder already holds a non-default type, the two types are merged field
            // by field through a ProtoBuf.Type builder; otherwise the incoming type simply
            // replaces it.
            if ((this.bitField0 & 2) == 2 && (current = this.value) != ProtoBuf.Type.DEFAULT_INSTANCE) {
                ProtoBuf.Type.Builder builder = ProtoBuf.Type.newBuilder(current);
                builder.mergeFrom(typeValue);
                this.value = builder.buildPartial();
            } else {
                this.value = typeValue;
            }

            this.bitField0 |= 2;
        }

        if ((typeMessage.bitField0 & 4) == 4) {
            int i = typeMessage.extra;
            this.bitField0 |= 4;
            this.extra = i;
        }

        // The source's unknown fields are appended to this builder's dispatcher rather than
        // replacing it.
        this.dispatcher = this.dispatcher.concat(typeMessage.unknownFields);
    }

    @Override
    public final BaseFunctionTask withTransform(GeneratedMessageLite abstractMessage) {
        // The cast throws ClassCastException for any message that is not a Type.Argument.
        this.mergeFromOption((ProtoBuf.Type.Argument) abstractMessage);
        return this;
    }
}
