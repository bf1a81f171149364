/*
 * Protobuf lite message with two optional int32 fields, numbers 1 and 2, built on the protobuf
 * runtime shipped inside kotlin-reflect. The parsing constructor fills firstValue and secondValue
 * and sets a presence bit for each. getSerializedSize and writeTo handle only fields whose bit is
 * set, then append any unknown fields kept from parsing. The size is computed once and cached.
 */
package unnamed;

import java.io.IOException;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

/**
 * 包含int整型的protobuf消息实现
 */
public final class IntPairMessage2 extends GeneratedMessageLite {
    public static final MessageParser PARSER = new MessageParser(24);
    public static final IntPairMessage2 DEFAULT_INSTANCE = new IntPairMessage2();
    /**
     * -1 means not yet checked, 1 means initialized and 0 means not. With no required fields, the
     * first call always stores 1.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until the first getSerializedSize call. The cache is never reset, so fields changed
     * after that call are still sized from the old value.
     */
    public int memoizedSerializedSize = -1;

    public int firstValue;

    public int secondValue;

    public final ByteString unknownFields;
    /**
     * Bit 1 marks firstValue as present, and bit 2 marks secondValue.
     */
    public int bitField0;

    public IntPairMessage2() {
        this.unknownFields = ByteString.EMPTY;
    }

    public IntPairMessage2(CodedInputStream input) {
        try {
            firstValue = 0;
            secondValue = 0;
            boolean done = false;
            UnknownFieldSetBuilder unknownFieldsOutput = new UnknownFieldSetBuilder();
            CodedOutputStream unknowns =
                    CodedOutputStream.newInstance(unknownFieldsOutput, 1);
            try {
                while (!done) {
                    // A tag is the field number shifted left by 3 plus the wire type. So 8 is
                    // field 1 and 16 is field 2, both varints, and 0 means the end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            bitField0 |= 1;
                            firstValue = input.readInt32();
                            break;
                        }
                        case 16: {
                            bitField0 |= 2;
                            secondValue = input.readInt32();
                            break;
                        }
                        default: {
                            // Unrecognized fields are copied into unknowns. A false return, as for
                            // an end-group tag, stops parsing.
                            if (!input.skipField(tag, unknowns)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message travels with the exception, so a caller can see what
                // was read before the error.
                e.unfinishedMessage = this;
                throw e;
            } catch (IOException e) {
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
                exception.unfinishedMessage = this;
                throw exception;
            } finally {
                // Runs on success and failure alike, so unknownFields is always assigned, as a
                // final field must be.
                try {
                    unknowns.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes only the unknown fields from the builder; field values and presence bits are not set
     * here.
     */
    public IntPairMessage2(MessageBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0 & 1) == 1)) {
            // For example, firstValue 5 alone gives 2 bytes, 1 for the tag and 1 for the varint. A
            // negative value takes 10 value bytes.
            size += CodedOutputStream
                    .computeInt32Size(1, firstValue);
        }
        if (((bitField0 & 2) == 2)) {
            size += CodedOutputStream
                    .computeInt32Size(2, secondValue);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final BaseTask newBuilderForType() {
        return new IntPairBuilder(0);
    }

    @Override
    public final BaseTask toBuilder() {
        IntPairBuilder builder = new IntPairBuilder(0);
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before any bytes are written.
        getSerializedSize();

        if (((bitField0 & 1) == 1)) {
            output.writeInt32(1, firstValue);
        }
        if (((bitField0 & 2) == 2)) {
            output.writeInt32(2, secondValue);
        }

        // Unknown fields go last, so fields this class does not know are written back out.
        output.writeRawBytes(unknownFields);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The default instance has both values 0 and no presence bits set.
        DEFAULT_INSTANCE.firstValue = 0;
        DEFAULT_INSTANCE.secondValue = 0;
    }
}
