/*
 * A protobuf-lite message with five optional embedded message fields, numbered 1 to 5; the first
 * has type IntPairMessage2 and the other four IntPairMessage. bitField0 records which fields were
 * set, one bit per field in field order, and both the size computation and writeTo include only
 * fields whose bit is on, followed by the kept unknown bytes. The parsing constructor reads tags
 * until the input ends, merges a field that appears twice into its earlier value, and copies
 * unrecognised fields into unknownFields. The serialized size is cached in memoizedSerializedSize,
 * and writeTo computes it before writing.
 */
package unnamed;

import java.io.IOException;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public final class ProtoMessage2 extends GeneratedMessageLite {
    public static final ProtoMessage2 DEFAULT_INSTANCE;
    public static final MessageParser PARSER = new MessageParser(26);
    /**
     * Presence bits: 1 first, 2 second, 4 third, 8 fourth, 16 fifth.
     */
    public int bitField0;
    public IntPairMessage2 first;
    public IntPairMessage fifth;
    public IntPairMessage fourth;
    /**
     * -1 means not yet checked, 1 means initialized and 0 means not.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 means not yet computed; once set, getSerializedSize and writeTo reuse the value and
     * nothing here resets it.
     */
    public int memoizedSerializedSize;
    public IntPairMessage second;
    public IntPairMessage third;
    public final UnknownFieldBytes unknownFields;

    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        // Unset fields point at the default instances of their types rather than null, here and in
        // the parsing constructor.
        protoMessage2.first = IntPairMessage2.DEFAULT_INSTANCE;
        IntPairMessage message = IntPairMessage.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.second = message;
        DEFAULT_INSTANCE.third = message;
        DEFAULT_INSTANCE.fourth = message;
        DEFAULT_INSTANCE.fifth = message;
    }

    /**
     * Used for DEFAULT_INSTANCE; bitField0 stays 0, so only the empty unknown fields would be
     * written.
     */
    public ProtoMessage2() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldBytes.EMPTY;
    }

    public ProtoMessage2(ProtoInput input, KeyMap keyMap) {
        try {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            // Each field starts at its default instance, so a field absent from the input is never
            // null.
            this.first = IntPairMessage2.DEFAULT_INSTANCE;
            IntPairMessage message = IntPairMessage.DEFAULT_INSTANCE;
            this.second = message;
            this.third = message;
            this.fourth = message;
            this.fifth = message;
            // skipField copies skipped fields through unknownFieldsOutput into this builder, and
            // they become unknownFields at the end.
            UnknownFieldSetBuilder unknownFieldSetBuilder = new UnknownFieldSetBuilder();
            ProtoOutput unknownFieldsOutput = ProtoOutput.newInstance(unknownFieldSetBuilder, 1);
            boolean done = false;
            try {
                while (!done) {
                    try {
                        // A tag is field number times 8 plus wire type, so 10, 18, 26, 34 and 42
                        // are fields 1 to 5 with wire type 2 (length-delimited); for example 26 =
                        // 3*8+2. Tag 0 marks the end of input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            NestedMessageBuilder builder = null;
                            if (tag == 10) {
                                // If field 1 was already read, the earlier value goes into a
                                // builder and the new one is merged over it, so repeated
                                // occurrences combine instead of the last one replacing the
                                // others.
                                if ((this.bitField0 & 1) == 1) {
                                    IntPairMessage2 existing = this.first;
                                    // getClass is called only so that a null stored value throws
                                    // here.
                                    existing.getClass();
                                    builder = new NestedMessageBuilder(0);
                                    builder.mergePairMessage2(existing);
                                }
                                IntPairMessage2 parsed = (IntPairMessage2) input.readMessage(IntPairMessage2.PARSER, keyMap);
                                this.first = parsed;
                                if (builder != null) {
                                    builder.mergePairMessage2(parsed);
                                    this.first = builder.buildPairMessage2();
                                }
                                this.bitField0 |= 1;
                                continue;
                            } else if (tag == 18) {
                                if ((this.bitField0 & 2) == 2) {
                                    IntPairMessage existing = this.second;
                                    existing.getClass();
                                    builder = IntPairMessage.toBuilder(existing);
                                }
                                IntPairMessage parsed = (IntPairMessage) input.readMessage(IntPairMessage.PARSER, keyMap);
                                this.second = parsed;
                                if (builder != null) {
                                    builder.mergePairMessage(parsed);
                                    this.second = builder.buildPairMessage();
                                }
                                this.bitField0 |= 2;
                                continue;
                            } else if (tag == 26) {
                                if ((this.bitField0 & 4) == 4) {
                                    IntPairMessage existing = this.third;
                                    existing.getClass();
                                    builder = IntPairMessage.toBuilder(existing);
                                }
                                IntPairMessage parsed = (IntPairMessage) input.readMessage(IntPairMessage.PARSER, keyMap);
                                this.third = parsed;
                                if (builder != null) {
                                    builder.mergePairMessage(parsed);
                                    this.third = builder.buildPairMessage();
                                }
                                this.bitField0 |= 4;
                                continue;
                            } else if (tag == 34) {
                                if ((this.bitField0 & 8) == 8) {
                                    IntPairMessage existing = this.fourth;
                                    existing.getClass();
                                    builder = IntPairMessage.toBuilder(existing);
                                }
                                IntPairMessage parsed = (IntPairMessage) input.readMessage(IntPairMessage.PARSER, keyMap);
                                this.fourth = parsed;
                                if (builder != null) {
                                    builder.mergePairMessage(parsed);
                                    this.fourth = builder.buildPairMessage();
                                }
                                this.bitField0 |= 8;
                                continue;
                            } else if (tag == 42) {
                                if ((this.bitField0 & 16) == 16) {
                                    IntPairMessage existing = this.fifth;
                                    existing.getClass();
                                    builder = IntPairMessage.toBuilder(existing);
                                }
                                IntPairMessage parsed = (IntPairMessage) input.readMessage(IntPairMessage.PARSER, keyMap);
                                this.fifth = parsed;
                                if (builder != null) {
                                    builder.mergePairMessage(parsed);
                                    this.fifth = builder.buildPairMessage();
                                }
                                this.bitField0 |= 16;
                                continue;
                            } else if (input.skipField(tag, unknownFieldsOutput)) {
                                continue;
                            }
                        }
                        // Reached on tag 0 or when skipField returns false.
                        done = true;
                    } catch (ProtoParseException e) {
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e) {
                        ProtoParseException parseException = new ProtoParseException(e.getMessage());
                        parseException.unfinishedMessage = this;
                        throw parseException;
                    }
                }
            } finally {
                // This runs on success and on failure alike, so unknownFields is always assigned,
                // even if the flush throws an IOException, which is dropped.
                try {
                    unknownFieldsOutput.flush();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = unknownFieldSetBuilder.toByteString();
                }
            }
        } catch (Throwable thrown) {
            // The constructor declares no exceptions, so any throwable, including the checked
            // ProtoParseException, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes only the unknown fields, from baseFunctionTask.dispatcher; no field values or presence
     * bits are set here.
     */
    public ProtoMessage2(BaseFunctionTask baseFunctionTask) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = baseFunctionTask.dispatcher;
    }

    @Override
    public final boolean isInitialized() {
        // The class has no required fields, so the first call caches 1 and returns true; a cached
        // 0 would return false, but nothing in this class stores 0.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        // Each set field adds computeMessageSize for its number. Example: with only bit 2 set, the
        // size is computeMessageSize(2, second) plus the size of the unknown bytes.
        int fieldsSize = 0;
        if ((this.bitField0 & 1) == 1) {
            fieldsSize = ProtoOutput.computeMessageSize(1, this.first);
        }
        if ((this.bitField0 & 2) == 2) {
            fieldsSize += ProtoOutput.computeMessageSize(2, this.second);
        }
        if ((this.bitField0 & 4) == 4) {
            fieldsSize += ProtoOutput.computeMessageSize(3, this.third);
        }
        if ((this.bitField0 & 8) == 8) {
            fieldsSize += ProtoOutput.computeMessageSize(4, this.fourth);
        }
        if ((this.bitField0 & 16) == 16) {
            fieldsSize += ProtoOutput.computeMessageSize(5, this.fifth);
        }
        int size = this.unknownFields.size() + fieldsSize;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final BaseTask newBuilderForType() {
        return ConfigMessageBuilder.create();
    }

    @Override
    public final BaseTask toBuilder() {
        // The new builder receives a copy of this message through mergeFromMessage.
        ConfigMessageBuilder configMessageBuilder = ConfigMessageBuilder.create();
        configMessageBuilder.mergeFromMessage(this);
        return configMessageBuilder;
    }

    @Override
    public final void writeTo(ProtoOutput output) {
        // Called only to fill memoizedSerializedSize; the returned value is not used.
        getSerializedSize();
        // Fields are written in ascending number order, and the unknown bytes come last.
        if ((this.bitField0 & 1) == 1) {
            output.writeMessage(1, this.first);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeMessage(2, this.second);
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeMessage(3, this.third);
        }
        if ((this.bitField0 & 8) == 8) {
            output.writeMessage(4, this.fourth);
        }
        if ((this.bitField0 & 16) == 16) {
            output.writeMessage(5, this.fifth);
        }
        output.writeRawBytes(this.unknownFields);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable be thrown without being declared; the method
        // never returns, so its RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
