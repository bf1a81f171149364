/*
 * Protobuf-style builder for a message with five optional submessage fields, each tracked by one
 * bit of bitField (1, 2, 4, 8, 16). Parsing, cloning and merging all go through mergeFromMessage,
 * which copies only the fields whose presence bit is set in the source. buildPartial turns the
 * builder into a ProtoMessage2, and build adds an isInitialized check on top. Start from
 * ConfigMessageCreate so every field begins at a default instance instead of null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;

public final class ConfigMessageBuilder extends AbstractBuilder {
    /**
     * Presence bits: 1 firstSub, 2 secondSub, 4 thirdSub, 8 fourthSub, 16 fifthSub; a field counts
     * as set only when its bit is on.
     */
    public int bitField;
    public IntPairMessage2 firstSub;
    public IntPairMessage secondSub;
    public IntPairMessage thirdSub;
    public IntPairMessage fourthSub;
    public IntPairMessage fifthSub;

    /**
     * firstSub gets IntPairMessage2's default, and the other four share IntPairMessage's default
     * instance; bitField stays 0, so no field counts as present yet.
     */
    public static ConfigMessageBuilder ConfigMessageCreate() {
        ConfigMessageBuilder configMessageBuilder = new ConfigMessageBuilder();
        configMessageBuilder.firstSub = IntPairMessage2.DEFAULT_INSTANCE;
        IntPairMessage intPairMessage = IntPairMessage.DEFAULT_INSTANCE;
        configMessageBuilder.secondSub = intPairMessage;
        configMessageBuilder.thirdSub = intPairMessage;
        configMessageBuilder.fourthSub = intPairMessage;
        configMessageBuilder.fifthSub = intPairMessage;
        return configMessageBuilder;
    }

    @Override
    public final CacheKeyHolder build() {
        ProtoMessage2 message = buildPartial();
        if (message.isInitialized()) {
            return message;
        }
        // An uninitialized partial message is never returned; the call throws instead.
        throw new CoroutineException();
    }

    @Override
    public final Object clone() {
        // Builds a message from this builder and merges it into a fresh builder, so the copy has
        // its own field slots and bits.
        ConfigMessageBuilder configMessageBuilder = ConfigMessageCreate();
        configMessageBuilder.mergeFromMessage(buildPartial());
        return configMessageBuilder;
    }

    @Override // unnamed.AbstractBuilder
    public final BaseTask mergeFrom(CodedInputStream codedInputStream, KeyMap keyMap) throws InvalidProtocolBufferException {
        ProtoMessage2 unfinished = null;
        ProtoMessage2 parsed;
        try {
            try {
                parsed = (ProtoMessage2) ProtoMessage2.PARSER.parsePartial(codedInputStream, keyMap);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure.
                unfinished = (ProtoMessage2) e.getUnfinishedMessage();
                throw e;
            }
        } catch (Throwable th) {
            // The merge happens in the outer catch, so only the protocol-error path applies the
            // partial message; any other Throwable leaves unfinished null and just propagates.
            if (unfinished != null) {
                mergeFromMessage(unfinished);
            }
            throw th;
        }
        mergeFromMessage(parsed);
        return this;
    }

    @Override // unnamed.AbstractBuilder
    public final AbstractBuilder mergeFromAny(e93 abstractMessage) {
        mergeFromMessage((ProtoMessage2) abstractMessage);
        return this;
    }

    public final ProtoMessage2 buildPartial() {
        ProtoMessage2 message = new ProtoMessage2(this);
        int i = this.bitField;
        // Every field is copied whatever its bit, but the message keeps only the low five bits.
        // For example, a builder bitField of 37 (binary 100101) gives a message bitField of 5.
        int i2 = (i & 1) != 1 ? 0 : 1;
        message.firstSub = this.firstSub;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        message.secondSub = this.secondSub;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        message.thirdSub = this.thirdSub;
        if ((i & 8) == 8) {
            i2 |= 8;
        }
        message.fourthSub = this.fourthSub;
        if ((i & 16) == 16) {
            i2 |= 16;
        }
        message.fifthSub = this.fifthSub;
        message.bitField = i2;
        return message;
    }

    public final void mergeFromMessage(ProtoMessage2 other) {
        // Merging the shared default instance returns at once, so the dispatcher concatenation at
        // the end is skipped as well.
        if (other == ProtoMessage2.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField & 1) == 1) {
            IntPairMessage2 incoming = other.firstSub;
            // When both sides have the field and ours isn't the default, the two are merged
            // through a builder; otherwise the incoming value replaces ours. The four fields below
            // follow the same rule.
            if ((this.bitField & 1) == 1 && this.firstSub != IntPairMessage2.DEFAULT_INSTANCE) {
                IntPairBuilder builder = new IntPairBuilder(0);
                builder.mergeFrom2(this.firstSub);
                builder.mergeFrom2(incoming);
                this.firstSub = builder.build2();
            } else {
                this.firstSub = incoming;
            }
            this.bitField |= 1;
        }
        if ((other.bitField & 2) == 2) {
            IntPairMessage intPairMessage = other.secondSub;
            if ((this.bitField & 2) == 2 && this.secondSub != IntPairMessage.DEFAULT_INSTANCE) {
                IntPairBuilder builder = IntPairMessage.toBuilder(this.secondSub);
                builder.mergeFrom(intPairMessage);
                this.secondSub = builder.build();
            } else {
                this.secondSub = intPairMessage;
            }
            this.bitField |= 2;
        }
        if ((other.bitField & 4) == 4) {
            IntPairMessage intPairMessage2 = other.thirdSub;
            if ((this.bitField & 4) == 4 && this.thirdSub != IntPairMessage.DEFAULT_INSTANCE) {
                IntPairBuilder builder2 = IntPairMessage.toBuilder(this.thirdSub);
                builder2.mergeFrom(intPairMessage2);
                this.thirdSub = builder2.build();
            } else {
                this.thirdSub = intPairMessage2;
            }
            this.bitField |= 4;
        }
        if ((other.bitField & 8) == 8) {
            IntPairMessage intPairMessage3 = other.fourthSub;
            if ((this.bitField & 8) == 8 && this.fourthSub != IntPairMessage.DEFAULT_INSTANCE) {
                IntPairBuilder builder3 = IntPairMessage.toBuilder(this.fourthSub);
                builder3.mergeFrom(intPairMessage3);
                this.fourthSub = builder3.build();
            } else {
                this.fourthSub = intPairMessage3;
            }
            this.bitField |= 8;
        }
        if ((other.bitField & 16) == 16) {
            IntPairMessage intPairMessage4 = other.fifthSub;
            if ((this.bitField & 16) == 16 && this.fifthSub != IntPairMessage.DEFAULT_INSTANCE) {
                IntPairBuilder builder4 = IntPairMessage.toBuilder(this.fifthSub);
                builder4.mergeFrom(intPairMessage4);
                this.fifthSub = builder4.build();
            } else {
                this.fifthSub = intPairMessage4;
            }
            this.bitField |= 16;
        }
        // Runs after the field merges and joins other's dispatcher onto this builder's own, with
        // ours first.
        this.dispatcher = this.dispatcher.concat(other.dispatcher);
    }
}
