/*
 * Protobuf-lite message with two optional int32 fields: typeCode_ as field 1 and value_ as field
 * 2. Presence is tracked in bitField0, and only present fields are sized and written. The parsing
 * constructor fills the fields from a CodedInputStream and collects unrecognised fields as raw
 * bytes. Those bytes are written back unchanged after the known fields.
 */
package unnamed;

import java.io.IOException;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class IntPairMessage extends GeneratedMessageLite {
    public static final MessageParser PARSER = new MessageParser(25);
    public static final IntPairMessage DEFAULT_INSTANCE;

    public final ByteString unknownFields;
    /**
     * Bit 0x1 marks typeCode_ as set and bit 0x2 marks value_ as set. A field whose bit is clear
     * is left out even if it is non-zero.
     */
    public int bitField0;
    /**
     * Starts at -1, meaning not yet computed. With no required fields, the first isInitialized
     * call caches 1, and every call returns true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Starts at -1 and holds the byte size once computed. Changing fields afterwards would leave a
     * stale size.
     */
    public int memoizedSerializedSize = -1;
    public int typeCode_;
    public int value_;

    public IntPairMessage() {
        unknownFields = ByteString.EMPTY;
    }

    public IntPairMessage(BaseFunctionTask builder) {
        unknownFields = builder.dispatcher;
    }

    public static IntPairMessageBuilder toBuilder(IntPairMessage p) {
        IntPairMessageBuilder builder = new IntPairMessageBuilder(1);
        // The new builder starts from a copy of p's field values.
        builder.mergeFrom(p);
        return builder;
    }

    @Override
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            // Each field costs one tag byte plus its varint. For example, typeCode_ = 5 takes 2
            // bytes, and a negative value takes 11, because negative int32 values are encoded as
            // 10-byte varints.
            i = 0 + CodedOutputStream.computeInt32Size(1, this.typeCode_);
        }
        int size = i;
        if ((this.bitField0 & 0x2) == 0x2) {
            size = i + CodedOutputStream.computeInt32Size(2, this.value_);
        }
        // Unknown field bytes are counted so that the cached size matches what writeTo outputs.
        return this.memoizedSerializedSize = this.unknownFields.size() + size;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return new IntPairMessageBuilder(1);
    }

    @Override
    public final MessageBuilder toBuilder() {
        return toBuilder(this);
    }

    @Override
    public final void writeTo(CodedOutputStream outputStream) throws IOException {
        // Computes and caches the size before any bytes are written.
        getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            outputStream.writeInt32(1, this.typeCode_);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            outputStream.writeInt32(2, this.value_);
        }
        // Fields this message does not know are written back as they were read, so they survive a
        // parse-and-write round trip.
        outputStream.writeUnknownFields(this.unknownFields);
    }

    public IntPairMessage(final CodedInputStream codedInputStream) {
        this.typeCode_ = 0;
        this.value_ = 0;
        final UnknownFieldSetBuilder unknownFieldSetBuilder = new UnknownFieldSetBuilder();
        // Skipped fields are copied through this stream into the builder, then flushed and turned
        // into unknownFields in the finally block.
        CodedOutputStream codedOutputStream = CodedOutputStream.newInstance(unknownFieldSetBuilder, 1);
        boolean done = false;
        try {
            while (!done) {
                // A tag is the field number shifted left by 3, ORed with the wire type. So 8 is
                // field 1 as a varint, 16 is field 2 as a varint, and 0 marks the end of the
                // input.
                final int tag = codedInputStream.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 8) {
                    this.bitField0 |= 0x1;
                    this.typeCode_ = codedInputStream.readInt32();
                } else if (tag == 16) {
                    this.bitField0 |= 0x2;
                    this.value_ = codedInputStream.readInt32();
                } else if (!codedInputStream.skipField(tag, codedOutputStream)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException ex) {
            // The partly parsed message is attached to the exception so callers can see what was
            // read before the failure.
            ex.unfinishedMessage = this;
            throw sneakyThrow(ex);
        } catch (IOException ex) {
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(ex.getMessage());
            exception.unfinishedMessage = this;
            throw sneakyThrow(exception);
        } finally {
            try {
                codedOutputStream.flush();
            } catch (IOException ex) {
            } finally {
                // Runs even when parsing fails, so the bytes skipped so far are kept.
                this.unknownFields = unknownFieldSetBuilder.build();
            }
        }
    }

    // Rethrows a checked exception without declaring it on the constructor.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The default instance has both fields 0 and no presence bits, so it serialises to no
        // field bytes.
        DEFAULT_INSTANCE = new IntPairMessage();
        IntPairMessage.DEFAULT_INSTANCE.typeCode_ = 0;
        IntPairMessage.DEFAULT_INSTANCE.value_ = 0;
    }
}
