/*
 * Protobuf-lite message with one repeated length-delimited string field, field 1, plus preserved
 * unknown fields. The stream constructor reads tags until the end, collecting field 1 into a
 * string list and copying every other field into an unknown-field buffer. writeTo and
 * getSerializedSize produce that same layout. Size and the initialized flag are memoized in fields
 * that start at -1.
 */
package unnamed;

import java.io.IOException;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.LazyStringArrayList;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public final class ProtoMessage extends AbstractMessageLite {
    public static final MessageParser PARSER = new MessageParser(15);
    /**
     * Shared empty message; the no-argument constructor leaves items null, so the static block
     * gives it the empty list.
     */
    public static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    /**
     * -1 means not yet checked, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize computes and stores the size.
     */
    public int memoizedSize = -1;
    /**
     * Bytes of fields this message does not recognise, written back after the items so a round
     * trip keeps them.
     */
    public final ByteString unknownFields;
    public StringList items;

    static {
        DEFAULT_INSTANCE.items = LazyStringArrayList.EMPTY;
    }

    public ProtoMessage() {
        this.unknownFields = ByteString.EMPTY;
    }

    public ProtoMessage(CodedInputStream codedInputStream) {
        try {
            // Starts from the shared empty list; a mutable list is only made when the first item
            // arrives.
            this.items = LazyStringArrayList.EMPTY;
            ByteOutputBuffer unknownFieldsBuffer = new ByteOutputBuffer();
            CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(unknownFieldsBuffer, 1);
            boolean done = false;
            int mutableBits = 0;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        // Tag 0 marks the end of input and ends the loop.
                        if (tag != 0) {
                            // 10 is field 1 with wire type 2, (1 << 3) | 2, a length-prefixed
                            // value.
                            if (tag == 10) {
                                ByteString bytes = codedInputStream.readBytes();
                                // Bit 0 of mutableBits records that items is now this message's
                                // own list, so the shared empty list is never written to.
                                if ((mutableBits & 1) != 1) {
                                    this.items = new LazyStringArrayList();
                                    mutableBits |= 1;
                                }
                                this.items.add(bytes);
                                continue;
                            }
                            // Other fields are copied into the unknown-field stream; a false
                            // return ends parsing.
                            if (codedInputStream.skipField(tag, unknownFieldsOutput)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e2) {
                        // Attaches the partly built message so callers can see what was read
                        // before the failure.
                        e2.unfinishedMessage = this;
                        throw e2;
                    } catch (IOException e3) {
                        // Plain I/O errors are wrapped so callers only get
                        // InvalidProtocolBufferException.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e3.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable th) {
                    // Runs the same wrap-up as success before rethrowing: the list is frozen and
                    // the unknown bytes are captured, so the attached message is complete as far
                    // as it goes.
                    if ((mutableBits & 1) == 1) {
                        this.items = this.items.toUnmodifiable();
                    }
                    try {
                        unknownFieldsOutput.flush();
                    } catch (IOException ignored) {
                    } finally {
                        // The finally block means unknownFields is set even when flush fails,
                        // which the final field needs on every path.
                        this.unknownFields = unknownFieldsBuffer.toByteString();
                    }
                    throw th;
                }
            }
            if ((mutableBits & 1) == 1) {
                this.items = this.items.toUnmodifiable();
            }
            try {
                unknownFieldsOutput.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFieldsBuffer.toByteString();
            }
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, checked or not, without wrapping it.
            throw sneakyThrow(th);
        }
    }

    public ProtoMessage(GeneratedMessageLite.Builder liteBuilder) {
        // Only unknownFields is taken from the builder; items is left null.
        this.unknownFields = liteBuilder.unknownFields;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int dataSize = 0;
        // Each item adds its bytes plus a varint length prefix: a 5-byte item costs 6 and a
        // 200-byte item costs 202. With those two items and no unknown fields, dataSize is 208 and
        // the total is 210.
        for (int i = 0; i < this.items.size(); i++) {
            ByteString bytes = this.items.getByteString(i);
            int lengthSize = CodedOutputStream.computeVarintSize(bytes.size());
            dataSize += bytes.size() + lengthSize;
        }
        // One tag byte per item on top of the item bytes and their length prefixes.
        int totalSize = this.items.size() + dataSize;
        // Stores the size and returns it in one expression.
        return this.memoizedSize = this.unknownFields.size() + totalSize;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return new MessageBuilderImpl(3);
    }

    @Override
    public final MessageBuilder toBuilder() {
        // Builder that starts as a copy of this message's contents.
        MessageBuilderImpl messageBuilderImpl = new MessageBuilderImpl(3);
        messageBuilderImpl.mergeFrom(this);
        return messageBuilderImpl;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) {
        // Called only to fill memoizedSize before writing; its return value is not used.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            ByteString bytes = this.items.getByteString(i);
            // Field 1 with wire type 2, the same tag value 10 the parser reads.
            codedOutputStream.writeTag(1, 2);
            codedOutputStream.writeVarint(bytes.size());
            codedOutputStream.writeRawBytes(bytes);
        }
        // Unknown fields always follow all the items.
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // There are no required fields, so the first check stores 1 and later calls return true.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
