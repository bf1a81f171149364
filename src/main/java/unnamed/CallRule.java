/*
 * A protobuf-lite message with four fields: an action enum (field 1), repeated expression matchers
 * (field 2), an optional extra expression (field 3) and an invocation-kind enum (field 4). The
 * parsing constructor reads tags until the input ends and sets presence bits in bitField0.
 * getSerializedSize and writeTo use the same bits to decide which fields to emit, and
 * isInitialized checks the nested expressions. Size and initialization results are cached in
 * fields that start at -1. Unrecognized tags and unknown enum numbers are kept as raw bytes in
 * unknownFields and written back after the known fields.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class CallRule extends GeneratedMessageLite {
    public static final CallRule DEFAULT_INSTANCE;

    public static final MessageParser PARSER;
    public final ByteString unknownFields;

    /**
     * Presence bits: 1 means action_ was read, 2 means extraRule_, 4 means times_. matchers_ has
     * no bit; an empty list means the field is absent.
     */
    public int bitField0;

    public CallMode action_;

    public List matchers_;

    public ProtoBuf.Expression extraRule_;

    public ProtoBuf.Effect.InvocationKind times_;

    /**
     * Tri-state cache: -1 not yet computed, 0 not initialized, 1 initialized.
     */
    public byte memoizedIsInitialized;

    /**
     * -1 until getSerializedSize runs. After that the cached value is returned, so it goes stale
     * if fields are changed after the first call.
     */
    public int memoizedSize;

    public CallRule() {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    public CallRule(BaseFunctionTask builder) {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    // Parses the message; enum values outside the known range are kept as unknown fields.
    public CallRule(CodedInputStream codedInputStream0, KeyMap keyMap0)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        // Defaults are set before reading, so fields missing from the input read as these values.
        this.action_ = CallMode.RETURNS_CONSTANT;
        this.matchers_ = Collections.emptyList();
        this.extraRule_ = ProtoBuf.Expression.DEFAULT_INSTANCE;
        this.times_ = ProtoBuf.Effect.InvocationKind.AT_MOST_ONCE;
        // Bit 2 records that matchers_ was swapped for a mutable list during this parse. The
        // default emptyList cannot be added to, and the finally block uses the bit to freeze the
        // list again.
        int mutableBitField0 = 0;
        UnknownFieldSetBuilder unknownFieldSetBuilder =
                new UnknownFieldSetBuilder();

        // Unknown tags and unknown enum numbers are copied into this stream, which feeds
        // unknownFieldSetBuilder.
        CodedOutputStream codedOutputStream =
                CodedOutputStream.newInstance(unknownFieldSetBuilder, 1);
        boolean done = false;
        try {
            while (!done) {
                try {
                    // A tag is the field number shifted left three bits plus the wire type. 8 is
                    // field 1 varint, 18 is field 2 length-delimited, 26 is field 3
                    // length-delimited, 32 is field 4 varint, and 0 means end of input.
                    int tag = codedInputStream0.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        int v1 = codedInputStream0.readRawVarint32();
                        CallMode callMode = null;
                        if (v1 == 0) {
                            callMode = CallMode.RETURNS_CONSTANT;
                        } else if (v1 == 1) {
                            callMode = CallMode.CALLS;
                        } else if (v1 == 2) {
                            callMode = CallMode.RETURNS_NOT_NULL;
                        }

                        // For an unmapped number, for example v1 = 5, tag 8 and 5 are written to
                        // the unknown-field stream. action_ keeps its default and bit 1 stays
                        // clear, but the value still survives a round trip through writeTo.
                        if (callMode == null) {
                            codedOutputStream.writeRawVarint32(tag);
                            codedOutputStream.writeRawVarint32(v1);
                        } else {
                            this.bitField0 |= 1;
                            this.action_ = callMode;
                        }
                    } else if (tag == 18) {
                        // The first field-2 entry creates the list. Later entries are appended in
                        // input order.
                        if ((mutableBitField0 & 2) != 2) {
                            this.matchers_ = new ArrayList<>();
                            mutableBitField0 |= 2;
                        }
                        this.matchers_.add(
                            codedInputStream0.readMessage(ProtoBuf.Expression.PARSER, keyMap0));
                    } else if (tag == 26) {
                        // If field 3 occurs more than once, the new value is merged into the
                        // earlier one instead of replacing it.
                        ProtoBuf.Expression.Builder extraRuleBuilder = null;
                        if ((this.bitField0 & 2) == 2) {
                            ProtoBuf.Expression extraRule0 = this.extraRule_;
                            extraRuleBuilder = ProtoBuf.Expression.Builder.newBuilder();
                            extraRuleBuilder.mergeMessage(extraRule0);
                        }

                        this.extraRule_ = (ProtoBuf.Expression) codedInputStream0.readMessage(ProtoBuf.Expression.PARSER, keyMap0);
                        if (extraRuleBuilder != null) {
                            extraRuleBuilder.mergeMessage(this.extraRule_);
                            this.extraRule_ = extraRuleBuilder.buildPartial();
                        }

                        this.bitField0 |= 2;
                    } else if (tag == 32) {
                        int v4 = codedInputStream0.readRawVarint32();
                        ProtoBuf.Effect.InvocationKind callTimes = null;
                        if (v4 == 0) {
                            callTimes = ProtoBuf.Effect.InvocationKind.AT_MOST_ONCE;
                        } else if (v4 == 1) {
                            callTimes = ProtoBuf.Effect.InvocationKind.EXACTLY_ONCE;
                        } else if (v4 == 2) {
                            callTimes = ProtoBuf.Effect.InvocationKind.AT_LEAST_ONCE;
                        }

                        if (callTimes == null) {
                            codedOutputStream.writeRawVarint32(tag);
                            codedOutputStream.writeRawVarint32(v4);
                        } else {
                            this.bitField0 |= 4;
                            this.times_ = callTimes;
                        }
                    } else if (!codedInputStream0.skipField(tag, codedOutputStream)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException invalidProtocolBufferException0) {
                    // The partly filled message is attached to the exception, so the caller can
                    // inspect what was parsed before the failure.
                    invalidProtocolBufferException0.unfinishedMessage = this;
                    throw invalidProtocolBufferException0;
                } catch (IOException iOException0) {
                    InvalidProtocolBufferException invalidProtocolBufferException1 = new InvalidProtocolBufferException(iOException0.getMessage());
                    invalidProtocolBufferException1.unfinishedMessage = this;
                    throw invalidProtocolBufferException1;
                }
            }
        } finally {
            // This runs on both success and failure, so the list is frozen and unknown fields are
            // captured either way.
            if ((mutableBitField0 & 2) == 2) {
                this.matchers_ = Collections.unmodifiableList(this.matchers_);
            }

            try {
                // Flush errors are ignored; whatever reached the builder still becomes
                // unknownFields.
                codedOutputStream.flush();
            } catch (IOException unused_ex) {
            } finally {
                this.unknownFields = unknownFieldSetBuilder.build();
            }
        }
    }

    @Override
    public boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // Only nested messages can be uninitialized; the enum fields are never checked.
        for (int i = 0; i < this.matchers_.size(); ++i) {
            if (!((ProtoBuf.Expression)this.matchers_.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        // extraRule_ is checked only when bit 2 marks it as present.
        if ((this.bitField0 & 2) == 2) {
            if (!this.extraRule_.isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // Fields are sized in the same order and under the same presence tests as writeTo, so the
        // computed size matches the bytes written.
        int serializedSize = 0;
        if ((this.bitField0 & 1 ) == 1) {
            serializedSize = CodedOutputStream.computeEnumSize(1, this.action_.value);
        }

        for (int i = 0; i < this.matchers_.size(); ++i) {
            serializedSize += CodedOutputStream.computeMessageSize(2, (CacheKeyHolder)this.matchers_.get(i));
        }

        if ((this.bitField0 & 2) == 2) {
            serializedSize += CodedOutputStream.computeMessageSize(3, this.extraRule_);
        }

        if ((this.bitField0 & 4) == 4) {
            serializedSize += CodedOutputStream.computeEnumSize(4, this.times_.value);
        }
        // The raw unknown-field bytes are counted as well, because writeTo appends them verbatim.
        this.memoizedSize = this.unknownFields.size() + serializedSize;
        return this.memoizedSize;
    }

    @Override
    public MessageBuilder3 newBuilderForType() {
        return ProtoBuf.Effect.Builder.newBuilder();
    }

    @Override
    public MessageBuilder3 toBuilder() {
        ProtoBuf.Effect.Builder builder = ProtoBuf.Effect.Builder.newBuilder();
        builder.mergeMessage(this);
        return builder;
    }

    static {
        PARSER = new MessageParser(6);
        // The no-argument constructor leaves the field values null, so the shared default instance
        // gets its defaults here.
        DEFAULT_INSTANCE = new CallRule();
        DEFAULT_INSTANCE.action_ = CallMode.RETURNS_CONSTANT;
        DEFAULT_INSTANCE.matchers_ = Collections.emptyList();
        DEFAULT_INSTANCE.extraRule_ = ProtoBuf.Expression.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.times_ = ProtoBuf.Effect.InvocationKind.AT_MOST_ONCE;
    }

    @Override public void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes and caches the sizes of this message and its nested messages before any bytes
        // are written.
        getSerializedSize();
        if ((bitField0 & 0x00000001) == 0x00000001) {
            output.writeEnum(1, action_.value);
        }
        for (int i = 0; i < matchers_.size(); i++) {
            output.writeMessage(2, (CacheKeyHolder) matchers_.get(i));
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            output.writeMessage(3, extraRule_);
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            output.writeEnum(4, times_.value);
        }
        // Unknown fields always come after the known ones, even if they appeared earlier in the
        // input.
        output.writeUnknownFields(unknownFields);
    }
}
