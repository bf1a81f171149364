/*
 * Protobuf-lite builder shared by two messages that each hold two ints: IntPairMessage2 when
 * typeCode is 0 and IntPairMessage otherwise. Values build up in firstValue and secondValue, and
 * bits 1 and 2 of bitField0 record which of them have been set. Merging from a message or from a
 * parsed stream copies only the present fields and combines unknown fields. Building copies the
 * values and presence bits into a new message, and c() also rejects a built message that reports
 * itself uninitialized.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class IntPairBuilder extends z83 {
    /**
     * Presence bits: 1 means firstValue was set and 2 means secondValue was set.
     */
    public int bitField0;
    public int firstValue;
    public int secondValue;
    // Selects whether this builder works on IntPairMessage2 (0) or IntPairMessage (any other value)
    public final int typeCode;

    public IntPairBuilder(int typeCode) {
        this.typeCode = typeCode;
    }

    @Override
    public final Object clone() {
        // A copy is made by building the current message and merging it into a fresh builder. Any
        // non-zero type code comes back as 1, which selects the same branch.
        switch (this.typeCode) {
            case 0:
                IntPairBuilder copy = new IntPairBuilder(0);
                copy.mergePairMessage2(buildPairMessage2());
                return copy;
            default:
                IntPairBuilder copy2 = new IntPairBuilder(1);
                copy2.mergePairMessage(buildPairMessage());
                return copy2;
        }
    }

    public final IntPairMessage2 buildPairMessage2() {
        IntPairMessage2 message = new IntPairMessage2(this);
        int fromBits = this.bitField0;
        int toBits = 0;
        // Values are copied whatever the bits say, but only set bits are carried over. For
        // example, bitField0 = 2 gives a message whose firstValue is copied while bit 1 stays
        // clear, so the field counts as absent.
        if ((fromBits & 1) == 1) {
            toBits = 1;
        }
        message.firstValue = this.firstValue;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        message.secondValue = this.secondValue;
        message.bitField0 = toBits;
        return message;
    }

    public final void mergePairMessage2(IntPairMessage2 other) {
        // Merging the shared default instance changes nothing. Otherwise each present field
        // overwrites this builder's value and sets its bit, and absent fields leave existing
        // values alone.
        if (other != IntPairMessage2.DEFAULT_INSTANCE) {
            if ((other.bitField0 & 1) == 1) {
                int value = other.firstValue;
                this.bitField0 |= 1;
                this.firstValue = value;
            }
            if ((other.bitField0 & 2) == 2) {
                int value2 = other.secondValue;
                this.bitField0 |= 2;
                this.secondValue = value2;
            }
            a = this.a.d(other.unknownFields);
        }
    }

    @Override
    public final z83 e(e93 message) {
        switch (this.typeCode) {
            case 0:
                mergePairMessage2((IntPairMessage2) message);
                return this;
            default:
                mergePairMessage((IntPairMessage) message);
                return this;
        }
    }

    @Override
    public final au7 d(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        switch (this.typeCode) {
            case 0: {
                IntPairMessage2 partial = null;
                IntPairMessage2 parsed;
                try {
                    // If parsing fails with InvalidProtocolBufferException, the partly read
                    // message is merged before the exception is rethrown, so fields read before
                    // the error stay in the builder.
                    try {
                        parsed = (IntPairMessage2) IntPairMessage2.PARSER.b(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        partial = (IntPairMessage2) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable t) {
                    if (partial != null) {
                        mergePairMessage2(partial);
                    }
                    throw t;
                }
                // A fully parsed message is merged like any other, so parsing adds to earlier
                // values instead of replacing them.
                mergePairMessage2(parsed);
                return this;
            }
            default: {
                IntPairMessage partial = null;
                IntPairMessage parsed;
                try {
                    try {
                        parsed = (IntPairMessage) IntPairMessage.PARSER.b(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        partial = (IntPairMessage) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable t) {
                    if (partial != null) {
                        mergePairMessage(partial);
                    }
                    throw t;
                }
                mergePairMessage(parsed);
                return this;
            }
        }
    }

    @Override
    public final l2 c() {
        boolean initialized;
        switch (this.typeCode) {
            case 0:
                // b() on the built message decides validity. An uninitialized message is never
                // returned; it raises UninitializedMessageException instead.
                IntPairMessage2 message = buildPairMessage2();
                initialized = message.b();
                if (initialized) {
                    return message;
                }
                throw new UninitializedMessageException();
            default:
                IntPairMessage message2 = buildPairMessage();
                initialized = message2.b();
                if (initialized) {
                    return message2;
                }
                throw new UninitializedMessageException();
        }
    }

    public final IntPairMessage buildPairMessage() {
        IntPairMessage message = new IntPairMessage(this);
        int fromBits = this.bitField0;
        int toBits = 0;
        if ((fromBits & 1) == 1) {
            toBits = 1;
        }
        // IntPairMessage keeps the first value in its typeCode field and the second in value.
        message.typeCode = this.firstValue;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        message.value = this.secondValue;
        message.bitField0 = toBits;
        return message;
    }

    public final void mergePairMessage(IntPairMessage other) {
        if (other != IntPairMessage.DEFAULT_INSTANCE) {
            if ((other.bitField0 & 1) == 1) {
                int value = other.typeCode;
                this.bitField0 |= 1;
                this.firstValue = value;
            }
            if ((other.bitField0 & 2) == 2) {
                int value2 = other.value;
                this.bitField0 |= 2;
                this.secondValue = value2;
            }
            a = this.a.d(other.unknownFields);
        }
    }
}
