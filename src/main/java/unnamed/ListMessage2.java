/*
 * Protobuf-lite message holding one repeated sub-message field (field number 1) of ListItemMessage
 * entries, plus unknown fields kept as raw bytes. The parsing constructor reads tags until the end
 * of input, collecting entries and copying every other field into unknownFields. writeTo emits the
 * entries in order and then those raw bytes. isInitialized and getSerializedSize cache their
 * results on the instance, which relies on the message not changing after construction.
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
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public final class ListMessage2 extends GeneratedMessageLite {
    public static final MessageParser PARSER;
    public static final ListMessage2 DEFAULT_INSTANCE;
    /**
     * -1 means not yet computed, 0 means known not initialized, and 1 means known initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; any other value is the cached byte count.
     */
    public int memoizedSerializedSize = -1;
    public final ByteString unknownFields;
    public List entries;

    static {
        PARSER = new MessageParser(13);
        // Shared empty message with no entries and empty unknown fields.
        ListMessage2 listMessage2 = new ListMessage2();
        DEFAULT_INSTANCE = listMessage2;
        listMessage2.entries = Collections.emptyList();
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
        // The message is initialized only if every entry is; an empty list counts as initialized.
        for (int i = 0; i < this.entries.size(); i++) {
            if (!((ListItemMessage) this.entries.get(i)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.entries.size(); i3++) {
            // Each entry costs its tag, its length prefix and its body. For example, two entries
            // with 5-byte bodies cost 2 × (1 + 1 + 5) = 14 bytes, before the unknown-field bytes
            // are added.
            i2 += CodedOutputStream.computeMessageSize(1, (MessageLite) this.entries.get(i3));
        }
        int size = i2 + this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final BaseTask newBuilderForType() {
        return new MessageBuilder2(1);
    }

    @Override
    public final BaseTask toBuilder() {
        MessageBuilder2 messageBuilder2 = new MessageBuilder2(1);
        messageBuilder2.mergeFrom(this);
        return messageBuilder2;
    }

    @Override
    public final void writeTo(CodedOutputStream outputStream) {
        // Called for its side effect: it fills the size caches of this message and its entries
        // before anything is written.
        getSerializedSize();
        for (int i = 0; i < this.entries.size(); i++) {
            outputStream.writeMessage(1, (MessageLite) this.entries.get(i));
        }
        // Unknown fields are written back unchanged after the known ones, so they survive a
        // parse-and-write round trip.
        outputStream.writeRawBytes(this.unknownFields);
    }

    public ListMessage2(BaseFunctionTask baseFunctionTask) {
        // Takes its unknown fields from the argument's dispatcher field.
        this.unknownFields = baseFunctionTask.dispatcher;
    }

    public ListMessage2() {
        this.unknownFields = ByteString.EMPTY;
    }

    public ListMessage2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from the shared empty list, so a message with no entries allocates nothing.
        this.entries = Collections.emptyList();
        UnknownFieldSetBuilder byteStringOutput = new UnknownFieldSetBuilder();
        // Unrecognised fields are re-encoded into this buffer as they are skipped.
        CodedOutputStream codedOutput = CodedOutputStream.newInstance(byteStringOutput, 1);
        boolean done = false;
        boolean entriesMutable = false;
        while (!done) {
            try {
                try {
                    int tag = codedInputStream.readTag();
                    // Tag 0 signals the end of input.
                    if (tag != 0) {
                        // Tag 10 is field 1 with the length-delimited wire type, i.e. one entry.
                        if (tag != 10) {
                            // Any other field is copied into the unknown-field buffer; a false
                            // return ends parsing.
                            if (!codedInputStream.skipField(tag, codedOutput)) {
                                done = true;
                            }
                        } else {
                            // The mutable list is allocated only when the first entry arrives.
                            if (!entriesMutable) {
                                this.entries = new ArrayList();
                                entriesMutable = true;
                            }
                            this.entries.add(codedInputStream.readMessage(ListItemMessage.PARSER, extensionRegistry));
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partial message is attached so callers can inspect what was read before
                    // the error.
                    e.setUnfinishedMessage(this);
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
                    exception.setUnfinishedMessage(this);
                    throw exception;
                }
            } catch (Throwable th) {
                // Even on failure the list is sealed and the unknown fields are captured, so the
                // unfinished message stays consistent.
                if (entriesMutable) {
                    this.entries = Collections.unmodifiableList(this.entries);
                }
                try {
                    codedOutput.flush();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = byteStringOutput.toByteString();
                }
                throw th;
            }
        }
        // Seals the entries so the parsed message's list cannot be modified.
        if (entriesMutable) {
            this.entries = Collections.unmodifiableList(this.entries);
        }
        try {
            codedOutput.flush();
        } catch (IOException unused2) {
        } finally {
            this.unknownFields = byteStringOutput.toByteString();
        }
    }
}
