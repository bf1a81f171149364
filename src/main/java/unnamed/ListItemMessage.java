/*
 * Protobuf-lite message holding a qualified name entry: parentQualifiedName_ (field 1), shortName_
 * (field 2) and kind_ (field 3). bitField0 marks which fields were present, with bits 1, 2 and 4
 * for fields 1 to 3. getSerializedSize and writeTo emit only those fields, followed by the
 * preserved unknown bytes. The stream constructor parses input and keeps anything it does not
 * recognize in unknownFields. isInitialized and getSerializedSize store their results in fields
 * that start at -1.
 */
package unnamed;

import java.io.IOException;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class ListItemMessage extends ProtoMessage {

    public static final MessageParser PARSER = new MessageParser(14);

    /**
     * Shared default with parentQualifiedName_ -1, shortName_ 0 and kind_ PACKAGE, set in the
     * static block.
     */
    public static final ListItemMessage DEFAULT_INSTANCE = new ListItemMessage();

    static {
        DEFAULT_INSTANCE.parentQualifiedName_ = -1;
        DEFAULT_INSTANCE.shortName_ = 0;
        DEFAULT_INSTANCE.kind_ = ProtoBuf.QualifiedNameTable.QualifiedName.Kind.PACKAGE;
    }

    public int shortName_;

    /**
     * Empty message with no fields marked present and no unknown bytes.
     */
    public ListItemMessage() {
        this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Parses until tag 0 or an end-group tag. Defaults are set first, so absent fields read the
     * same as in the default instance.
     */
    public ListItemMessage(CodedInputStream codedInputStream) {
        try {
            this.parentQualifiedName_ = -1;
            this.shortName_ = 0;
            this.kind_ = ProtoBuf.QualifiedNameTable.QualifiedName.Kind.PACKAGE;
            ProtoBuf.QualifiedNameTable.QualifiedName.Kind enumTypeForNumber;
            UnknownFieldSetBuilder unknownFieldSetBuilder = new UnknownFieldSetBuilder();
            // Unrecognized fields and unknown enum numbers are written through this stream into
            // the builder and end up in unknownFields.
            CodedOutputStream codedOutputStreamJ = CodedOutputStream.newInstance(unknownFieldSetBuilder, 1);
            boolean z = false;
            while (!z) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // A tag is the field number times 8 plus wire type 0 (varint), so 8,
                            // 16 and 24 are fields 1, 2 and 3.
                            if (tag == 8) {
                                this.bitField0 |= 1;
                                this.parentQualifiedName_ = codedInputStream.readInt32();
                            } else if (tag == 16) {
                                this.bitField0 |= 2;
                                this.shortName_ = codedInputStream.readInt32();
                            } else if (tag == 24) {
                                // Enum numbers 0, 1 and 2 map to CLASS, PACKAGE and LOCAL. Any
                                // other number, for example 5, is stored as tag 24 plus 5 in the
                                // unknown bytes, leaving kind_ at PACKAGE and bit 4 clear.
                                int enumValue = codedInputStream.readInt32();
                                if (enumValue == 0) {
                                    enumTypeForNumber = ProtoBuf.QualifiedNameTable.QualifiedName.Kind.CLASS;
                                } else if (enumValue == 1) {
                                    enumTypeForNumber = ProtoBuf.QualifiedNameTable.QualifiedName.Kind.PACKAGE;
                                } else if (enumValue != 2) {
                                    enumTypeForNumber = null;
                                } else {
                                    enumTypeForNumber = ProtoBuf.QualifiedNameTable.QualifiedName.Kind.LOCAL;
                                }
                                if (enumTypeForNumber == null) {
                                    codedOutputStreamJ.writeRawVarint32(tag);
                                    codedOutputStreamJ.writeRawVarint32(enumValue);
                                } else {
                                    this.bitField0 |= 4;
                                    this.kind_ = enumTypeForNumber;
                                }
                            } else if (!codedInputStream.skipField(tag, codedOutputStreamJ)) {
                                // skipField copies the field into the unknown stream and returns
                                // false only for an end-group tag, which ends this message.
                                z = true;
                            }
                        } else {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly parsed message travels with the exception.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e2) {
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable t) {
                    // On any failure the unknown bytes gathered so far are still stored before
                    // rethrowing; flush errors are ignored.
                    try {
                        codedOutputStreamJ.flush();
                    } catch (IOException e3) {
                    } finally {
                        this.unknownFields = unknownFieldSetBuilder.toByteString();
                    }
                    throw t;
                }
            }
            try {
                codedOutputStreamJ.flush();
            } catch (IOException e4) {
            } finally {
                this.unknownFields = unknownFieldSetBuilder.toByteString();
            }
        } catch (Throwable t) {
            // Rethrows any throwable unchanged, checked ones included, without wrapping.
            throw sneakyThrow(t);
        }
    }

    /**
     * Only the unknown bytes held in the builder's dispatcher field are taken here.
     */
    public ListItemMessage(BaseFunctionTask builder) {
        this.unknownFields = builder.dispatcher;
    }

    /**
     * Valid only when shortName_ (bit 2) is present; memoizedIsInitialized keeps the answer as 1
     * or 0, with -1 meaning not yet checked.
     */
    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        if ((this.bitField0 & 2) == 2) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    /**
     * Sum of the tag-plus-value sizes of present fields plus the unknown bytes, kept after the
     * first call. Example: only shortName_ 5 set and no unknown bytes gives 2.
     */
    @Override
    public final int getSerializedSize() {
        int i2 = this.memoizedSerializedSize;
        if (i2 != -1) {
            return i2;
        }
        int iB = (this.bitField0 & 1) == 1 ? CodedOutputStream.computeInt32Size(1, this.parentQualifiedName_) : 0;
        if ((this.bitField0 & 2) == 2) {
            iB = iB + CodedOutputStream.computeInt32Size(2, this.shortName_);
        }
        if ((this.bitField0 & 4) == 4) {
            iB += CodedOutputStream.computeEnumSize(3, this.kind_.value);
        }
        int size = this.unknownFields.size() + iB;
        this.memoizedSerializedSize = size;
        return size;
    }

    public ProtoBuf.QualifiedNameTable.QualifiedName.Kind kind_;

    public ByteString unknownFields;

    public int parentQualifiedName_;

    public int bitField0;

    public byte memoizedIsInitialized = -1;

    public int memoizedSerializedSize = -1;

    @Override
    public final GeneratedMessageLite.Builder newBuilderForType() {
        return LocalBuilder.newBuilder();
    }

    /**
     * Returns a builder pre-filled from this message.
     */
    @Override
    public final GeneratedMessageLite.Builder toBuilder() {
        LocalBuilder builderNewBuilder = LocalBuilder.newBuilder();
        builderNewBuilder.mergeFrom(this);
        return builderNewBuilder;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) {
        // Fills the size cache before writing; the value is not used here.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.writeInt32(1, this.parentQualifiedName_);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutputStream.writeInt32(2, this.shortName_);
        }
        if ((this.bitField0 & 4) == 4) {
            codedOutputStream.writeEnum(3, this.kind_.value);
        }
        // Unknown bytes go last, after fields 1 to 3 in ascending order.
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
