/*
 * A protobuf-lite message with an optional int32 field 1, a repeated field 2 of ListItemMessage
 * entries, and any unrecognised fields kept as raw bytes. The reading constructor fills these from
 * a ProtoReader, and writeTo emits them in field order followed by the unknown bytes.
 * getSerializedSize and isInitialized memoize their results in fields that start at -1. Bit 0 of
 * bitField0 records whether field 1 was present, and both serialization and isInitialized consult
 * it.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public final class ListMessage extends ProtoMessage {
    public static final ListMessage DEFAULT_INSTANCE;
    public static final MessageParser PARSER;
    public int bitField0;
    public List items;
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;
    public final RawBytes unknownFields;
    public int value;

    /**
     * Leaves items null; only the static block sets it to an empty list, and only for
     * DEFAULT_INSTANCE.
     */
    public ListMessage() {
        unknownFields = RawBytes.EMPTY;
    }

    /**
     * Parses a message from the given reader.
     */
    public ListMessage(ProtoReader input, ExtensionLookup extensionLookup) {
        try {
            value = 0;
            // items starts as the shared immutable empty list and is replaced by an ArrayList only
            // when the first element arrives.
            items = Collections.emptyList();

            final RawBytesOutput unknownFieldsOutput = new RawBytesOutput();
            final ProtoWriter unknownFieldsWriter = ProtoWriter.newInstance(unknownFieldsOutput, 1);
            boolean itemsCopied = false;
            try {
                boolean done = false;
                // Start parsing.
                while (!done) {
                    // A tag is the field number shifted left three bits plus the wire type. 8 is
                    // field 1 as a varint, 18 is (2 << 3) | 2, field 2 length-delimited, and 0
                    // means end of input.
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 8) {
                            this.bitField0 |= 1;
                            this.value = input.readInt32();
                            continue;
                        }

                        if (tag == 18) {
                            if (!itemsCopied) {
                                items = new ArrayList<>();
                                itemsCopied = true;
                            }
                            (this.items).add(input.readMessage(ListItemMessage.PARSER, extensionLookup));
                            continue;
                        }

                        // Unrecognised fields are copied into unknownFieldsWriter. When skipField
                        // returns false, the loop ends as if the input were exhausted.
                        if (input.skipField(tag, unknownFieldsWriter)) {
                            continue;
                        }
                    }

                    done = true;
                }
            } catch (ProtoParseException e) {
                // The partly filled message travels with the exception, so callers can see what
                // was read before the failure.
                e.unfinishedMessage = this;
                throw e;
            } catch (IOException e) {
                ProtoParseException wrapped = new ProtoParseException(e.getMessage());
                wrapped.unfinishedMessage = this;
                throw wrapped;
            } finally {
                // Runs even when parsing fails, so the message attached to a thrown exception
                // already has an unmodifiable list and keeps the unknown bytes read so far.
                if (itemsCopied) {
                    this.items = Collections.unmodifiableList(this.items);
                }

                try {
                    unknownFieldsWriter.flush();
                } catch (IOException e) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toRawBytes();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Initialize message with a builder.
     */
    public ListMessage(final AbstractBuilder builder) {
        unknownFields = builder.unknownFields;
    }

    @Override
    public final GeneratedMessageLite.Builder newBuilderForType() {
        return new MessageBuilder(0);
    }

    @Override
    public final GeneratedMessageLite.Builder toBuilder() {
        MessageBuilder builder = new MessageBuilder(0);
        builder.mergeFromFirst(this);
        return builder;
    }

    @Override
    public final void writeTo(final ProtoWriter output) {
        // Computes and caches the size, including the nested items' sizes, before anything is
        // written.
        getSerializedSize();

        // Field 1 is written only when its presence bit is set, so a parsed value of 0 is still
        // emitted while an unset field is not.
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32(1, this.value);
        }
        for (int i = 0; i < this.items.size(); i++) {
            CacheKeyHolder cacheKeyHolder = (CacheKeyHolder) this.items.get(i);
            output.writeMessage(2, cacheKeyHolder);
        }
        RawBytes unknownFieldSet = this.unknownFields;
        output.writeRawBytes(unknownFieldSet);
    }

    @Override
    public final int getSerializedSize() {
        int total;
        int cached = this.memoizedSerializedSize;
        // -1 means not yet computed; nothing in this class resets the cache once it is filled.
        if (cached != -1) {
            return cached;
        }
        int index = 0;
        if ((this.bitField0 & 1) == 1) {
            // For example, value 5 with the presence bit set costs 1 tag byte plus 1 varint byte,
            // 2 in total. Each item then adds its tag, length prefix and body.
            total = ProtoWriter.computeInt32Size(1, this.value);
        } else {
            total = 0;
        }
        while (true) {
            if (index >= this.items.size()) {
                break;
            }
            total += ProtoWriter.computeMessageSize(2, (CacheKeyHolder) this.items.get(index));
            index++;
        }
        RawBytes unknownFieldSet = this.unknownFields;
        int size = unknownFieldSet.size() + total;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        // The memo byte holds -1 for unchecked, 0 for known false and 1 for known true.
        byte state = this.memoizedIsInitialized;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }
        boolean hasValue = false;
        if ((this.bitField0 & 1) == 1) {
            hasValue = true;
        }
        // Field 1 is required, so without it the message is uninitialized whatever the items hold.
        if (!hasValue) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (!((ListItemMessage) this.items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    static {
        MessageParser parser = new MessageParser(0);
        PARSER = parser;

        // The no-argument constructor sets neither field, so value and items are set here.
        ListMessage defaultInstance = new ListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.value = 0;
        defaultInstance.items = Collections.emptyList();
    }

    // Rethrows parse errors from the constructor without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
