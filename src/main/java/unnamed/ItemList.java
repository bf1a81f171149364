/*
 * Protobuf-lite message with one repeated message field, number 1, stored in items, plus the raw
 * bytes of any fields it does not recognise. The parsing constructor fills both from a
 * CodedInputStream. isInitialized and getSerializedSize cache their results in the memoized
 * fields, and writeTo writes the items followed by the unknown bytes. Builders come from
 * MessageBuilder2, and toBuilder copies this message into one through mergeFrom.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public final class ItemList extends GeneratedMessageLite {
    public static final MessageParser PARSER;
    public static final ItemList DEFAULT_INSTANCE;
    public final ByteString unknownFields;
    /**
     * -1 means not yet checked, 0 known invalid and 1 known valid; isInitialized sets and reads
     * it.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first computes the size; later calls return the cached value even
     * if items changes.
     */
    public int memoizedSerializedSize;
    public List items;

    /**
     * Takes the unknown-field bytes from the builder's dispatcher field; items is not assigned
     * here.
     */
    public ItemList(BaseFunctionTask builder) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.dispatcher;
    }

    public ItemList() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    public ItemList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Bit 1 records that items has been replaced by a mutable ArrayList, so only the first
        // element creates the list and the finally block knows to wrap it.
        int mutable_bitField0_ = 0;
        UnknownFieldSetBuilder unknownFields = new UnknownFieldSetBuilder();
        CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFields, 1);

        boolean done;
        try {
            this.items = Collections.emptyList();
            done = false;

            while (!done) {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 marks the end of the input.
                        case 0:
                            done = true;
                            continue;
                        // Tag 10 is field 1 with the length-delimited wire type; each occurrence
                        // parses one CallRule message and appends it.
                        case 10:
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.items = new ArrayList();
                                mutable_bitField0_ |= 1;
                            }
                            this.items.add(input.readMessage(CallRule.PARSER, extensionRegistry));
                            break;
                        default:
                            // Unrecognised fields are copied into the unknown-field output;
                            // skipField returning false, as for an end-group tag, ends parsing.
                            if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                                done = true;
                            }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly built message is attached to the exception before it is rethrown;
                    // plain I/O errors are wrapped the same way.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
                    exception.unfinishedMessage = this;
                    throw exception;
                }
            }
        } finally {
            // Runs on both success and failure, so even a partial message gets an unmodifiable
            // items list and the unknown bytes captured so far.
            if ((mutable_bitField0_ & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
            }

            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }

        }

    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            // The message is valid only when every item is. The first invalid item caches 0 and
            // stops the scan, and an empty list caches 1.
            for(int i = 0; i < this.items.size(); ++i) {
                if (!((CallRule)this.items.get(i)).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;

            int i;
            for(i = 0; i < this.items.size(); ++i) {
                // Each item costs a tag, a length prefix and its body. For example, items of 3 and
                // 200 bytes add 1+1+3 = 5 and 1+2+200 = 203, giving 208 before the unknown bytes.
                size += CodedOutputStream.computeMessageSize(1, (CacheKeyHolder)this.items.get(i));
            }

            size += this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public final BaseTask newBuilderForType() {
        return new MessageBuilder2();
    }

    @Override
    public final BaseTask toBuilder() {
        MessageBuilder2 builder = new MessageBuilder2();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Computed first so that cached sizes are in place for the length prefixes written below.
        this.getSerializedSize();

        for(int i = 0; i < this.items.size(); ++i) {
            output.writeMessage(1, (CacheKeyHolder)this.items.get(i));
        }

        output.writeRawBytes(this.unknownFields);
    }

    static {
        PARSER = new MessageParser(5);
        DEFAULT_INSTANCE = new ItemList();
        // The no-argument constructor leaves items null, so the default instance is given an empty
        // list here.
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }
}
