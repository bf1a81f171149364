/*
 * Protocol-buffer lite message with a repeated sub-message field 1, parsed as ListItemMessage, and
 * a repeated int32 field 5. Field 5 is read in both plain and packed form but is always written
 * packed. The parsing constructor fills the lists, keeps unrecognised fields as raw bytes and
 * freezes the lists. getSerializedSize computes and caches the total size along with the packed
 * payload length that writeTo emits.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;

public final class ItemListMessage extends GeneratedMessageLite {
    public static final ItemListMessage DEFAULT_INSTANCE;
    public static final MessageParser PARSER;
    public List items;
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;
    public List numbers;
    /**
     * Byte length of the packed numbers payload. It stays -1 until getSerializedSize sets it, and
     * writeTo depends on that call having run.
     */
    public int packedSize = -1;
    public final ByteString unknownFields;

    static {
        PARSER = new MessageParser(27);
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        itemListMessage.items = Collections.emptyList();
        itemListMessage.numbers = Collections.emptyList();
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Called for its side effect: it sets packedSize, which the length prefix below needs
        // before any number is written.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            codedOutputStream.writeMessage(1, (MessageLite) this.items.get(i));
        }
        if (this.numbers.size() > 0) {
            // 42 is field 5 with the length-delimited wire type, (5 << 3) | 2. It is written only
            // when there are numbers, so an empty list emits nothing for field 5.
            codedOutputStream.writeRawVarint32(42);
            codedOutputStream.writeRawVarint32(this.packedSize);
        }
        for (int i2 = 0; i2 < this.numbers.size(); i2++) {
            codedOutputStream.writeInt32NoTag(((Integer) this.numbers.get(i2)).intValue());
        }
        // Unknown fields captured during parsing are written back unchanged at the end.
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    public ItemListMessage(CodedInputStream codedInputStream, KeyMap keyMap) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        try {
            this.items = Collections.emptyList();
            this.numbers = Collections.emptyList();
            UnknownFieldSetBuilder unknownFieldSetBuilder = new UnknownFieldSetBuilder();
            CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(unknownFieldSetBuilder, 1);
            boolean z = false;
            // Bit 1 records that items has its own ArrayList and bit 2 does the same for numbers,
            // so each list is allocated at most once and frozen only if it was allocated.
            int i = 0;
            while (!z) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        // Tag 0 marks the end of input and ends the loop; so does any tag that
                        // skipField refuses, such as an end-group tag.
                        if (tag != 0) {
                            if (tag == 10) {
                                if ((i & 1) != 1) {
                                    this.items = new ArrayList();
                                    i |= 1;
                                }
                                this.items.add(codedInputStream.readMessage(ListItemMessage.PARSER, keyMap));
                                continue;
                            } else if (tag == 40) {
                                if ((i & 2) != 2) {
                                    this.numbers = new ArrayList();
                                    i |= 2;
                                }
                                this.numbers.add(Integer.valueOf(codedInputStream.readInt32()));
                                continue;
                            } else if (tag == 42) {
                                // Packed form: pushLimit bounds reading to the length prefix, and
                                // each int32 up to that limit is appended. For example, a 3-byte
                                // payload holding 1 and 300 yields two numbers.
                                int oldLimit = codedInputStream.pushLimit(codedInputStream.readInt32());
                                // An empty packed payload leaves numbers as the shared empty list
                                // instead of allocating one.
                                if ((i & 2) != 2 && codedInputStream.getBytesUntilLimit() > 0) {
                                    this.numbers = new ArrayList();
                                    i |= 2;
                                }
                                while (codedInputStream.getBytesUntilLimit() > 0) {
                                    this.numbers.add(Integer.valueOf(codedInputStream.readInt32()));
                                }
                                // Restores the outer limit so parsing continues with the next tag.
                                codedInputStream.popLimit(oldLimit);
                                continue;
                            } else if (codedInputStream.skipField(tag, unknownFieldsOutput)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partly parsed message travels on the exception to the caller.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e2) {
                        // Plain I/O errors are rewrapped so that callers see a single exception
                        // type.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable th) {
                    // Even on failure the lists are frozen and the final unknownFields field is
                    // assigned, so the partial message attached to the exception has every field
                    // set.
                    if ((i & 1) == 1) {
                        this.items = Collections.unmodifiableList(this.items);
                    }
                    if ((i & 2) == 2) {
                        this.numbers = Collections.unmodifiableList(this.numbers);
                    }
                    try {
                        unknownFieldsOutput.flush();
                    } catch (IOException unused) {
                    } finally {
                        this.unknownFields = unknownFieldSetBuilder.toByteString();
                    }
                    throw th;
                }
            }
            if ((i & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
            }
            if ((i & 2) == 2) {
                this.numbers = Collections.unmodifiableList(this.numbers);
            }
            try {
                unknownFieldsOutput.flush();
            } catch (IOException unused2) {
            } finally {
                this.unknownFields = unknownFieldSetBuilder.toByteString();
            }
        } catch (Throwable th2) {
            // Rethrows any throwable unchecked, so the constructor can surface checked parse
            // errors without declaring them.
            throw rethrow(th2);
        }
    }

    @Override
    public final BaseTask newBuilderForType() {
        return ListPairBuilder.newBuilder();
    }

    public ItemListMessage(BaseFunctionTask builder) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // A message built from a builder takes the builder's dispatcher bytes as its unknown
        // fields.
        this.unknownFields = builder.dispatcher;
    }

    @Override
    public final BaseTask toBuilder() {
        ListPairBuilder builderNewBuilder = ListPairBuilder.newBuilder();
        builderNewBuilder.mergeFromImpl(this);
        return builderNewBuilder;
    }

    public ItemListMessage() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    @Override
    public final boolean isInitialized() {
        // The result is cached; with no required fields to check, an unset flag of -1 becomes 1
        // and true is returned.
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
        int i;
        int i2 = this.memoizedSerializedSize;
        // A size cached from an earlier call is returned without recomputing.
        if (i2 != -1) {
            return i2;
        }
        int i3 = 0;
        for (int i4 = 0; i4 < this.items.size(); i4++) {
            i3 = CodedOutputStream.computeMessageSize(1, (MessageLite) this.items.get(i4)) + i3;
        }
        int dataSize = 0;
        for (int i5 = 0; i5 < this.numbers.size(); i5++) {
            dataSize += CodedOutputStream.computeInt32SizeNoTag(((Integer) this.numbers.get(i5)).intValue());
        }
        int i6 = i3 + dataSize;
        if (this.numbers.isEmpty()) {
            i = i6;
        } else {
            // Adds one byte for tag 42 plus the varint length of the payload. Numbers 1 and 300
            // give dataSize 3, so the field takes 1 + 1 + 3 = 5 bytes.
            i = i6 + 1 + CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        this.packedSize = dataSize;
        int size = this.unknownFields.size() + i;
        this.memoizedSerializedSize = size;
        return size;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
