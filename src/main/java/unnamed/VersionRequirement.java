/*
 * Protocol buffer message for a version requirement: major, minor and patch numbers, a severity
 * level, an error code and a version kind, numbered as fields 1 to 6. The parsing constructor
 * fills fields from a CodedInputStream and records each one it sees in bitField0.
 * getSerializedSize and writeTo emit only fields whose bit is set, followed by the kept
 * unknown-field bytes. The serialized size is cached, so fields must not change after the first
 * size or write call.
 */
package unnamed;

import java.io.IOException;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;

public final class VersionRequirement extends GeneratedMessageLite {
    public static final VersionRequirement DEFAULT_INSTANCE;
    public static final MessageParser PARSER;
    /**
     * Presence bits: 1 major, 2 minor, 4 level, 8 errorCode, 16 patch, 32 versionKind.
     */
    public int bitField0;
    public final ByteString unknownFields;
    /**
     * For both cached values, -1 means not yet computed.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;
    public int major;
    public int minor;
    public Severity level;
    public int errorCode;
    public int patch;
    public VersionKind versionKind;

    static {
        // The default instance holds the default values with no presence bits set, so it writes
        // only its empty unknown fields.
        PARSER = new MessageParser(22);
        VersionRequirement versionRequirement = new VersionRequirement();
        DEFAULT_INSTANCE = versionRequirement;
        versionRequirement.major = 0;
        versionRequirement.minor = 0;
        versionRequirement.level = Severity.ERROR;
        versionRequirement.errorCode = 0;
        versionRequirement.patch = 0;
        versionRequirement.versionKind = VersionKind.LANGUAGE_VERSION;
    }

    /**
     * Leaves level and versionKind null unless they are set afterwards, as the static block does.
     */
    public VersionRequirement() {
        this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Defaults are set first, so fields absent from the input keep them and their presence bits
     * stay clear. Parsing runs until tag 0 or an end-group tag.
     */
    public VersionRequirement(CodedInputStream input) {
        try {
            boolean done = false;
            this.major = 0;
            this.minor = 0;
            this.level = Severity.ERROR;
            this.errorCode = 0;
            this.patch = 0;
            this.versionKind = VersionKind.LANGUAGE_VERSION;
            UnknownFieldSetBuilder unknownFieldsOutput = new UnknownFieldSetBuilder();
            CodedOutputStream unknownFieldsStream = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
            try {
                while (!done) {
                    // A tag is the field number times 8 plus the wire type. All six fields are
                    // varints, so field 3 arrives as tag 24.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.bitField0 |= 1;
                        this.major = input.readInt32();
                    } else if (tag == 16) {
                        this.bitField0 |= 2;
                        this.minor = input.readInt32();
                    } else if (tag == 24) {
                        // Only 0, 1 and 2 map to a severity, and only those set the presence bit.
                        int value = input.readInt32();
                        Severity parsedLevel = null;
                        if (value == 0) {
                            parsedLevel = Severity.WARNING;
                        } else if (value == 1) {
                            parsedLevel = Severity.ERROR;
                        } else if (value == 2) {
                            parsedLevel = Severity.HIDDEN;
                        }
                        if (parsedLevel == null) {
                            // unknown enum values are kept with the unknown fields
                            unknownFieldsStream.writeRawVarint32(tag);
                            unknownFieldsStream.writeRawVarint32(value);
                        } else {
                            this.bitField0 |= 4;
                            this.level = parsedLevel;
                        }
                    } else if (tag == 32) {
                        this.bitField0 |= 8;
                        this.errorCode = input.readInt32();
                    } else if (tag == 40) {
                        this.bitField0 |= 16;
                        this.patch = input.readInt32();
                    } else if (tag == 48) {
                        // Same scheme as level: an unknown kind keeps the default
                        // LANGUAGE_VERSION, and its raw tag and value go to the unknown fields.
                        int value = input.readInt32();
                        VersionKind parsedKind = null;
                        if (value == 0) {
                            parsedKind = VersionKind.LANGUAGE_VERSION;
                        } else if (value == 1) {
                            parsedKind = VersionKind.COMPILER_VERSION;
                        } else if (value == 2) {
                            parsedKind = VersionKind.API_VERSION;
                        }
                        if (parsedKind == null) {
                            unknownFieldsStream.writeRawVarint32(tag);
                            unknownFieldsStream.writeRawVarint32(value);
                        } else {
                            this.bitField0 |= 32;
                            this.versionKind = parsedKind;
                        }
                    } else if (!input.skipField(tag, unknownFieldsStream)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly parsed message is attached to the error so that callers can see what
                // was read.
                e.unfinishedMessage = this;
                throw e;
            } catch (IOException e) {
                // Other I/O failures are wrapped as protocol errors that carry the partial
                // message.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
                exception.unfinishedMessage = this;
                throw exception;
            } finally {
                try {
                    unknownFieldsStream.flush();
                } catch (IOException ignored) {
                    // the unknown fields are kept as far as they were written
                } finally {
                    // unknownFields is set both on success and on failure.
                    unknownFields = unknownFieldsOutput.toUnknownFieldSet();
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged through the unchecked helper below.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isInitialized() {
        // No field is required: the first call stores 1 and returns true.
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
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Example: with only major = 1 present, one tag byte plus one value byte give 2, plus the
        // unknown bytes.
        i = 0;
        if ((this.bitField0 & 1) == 1) {
            i = CodedOutputStream.computeInt32Size(1, this.major) + 0;
        }
        if ((this.bitField0 & 2) == 2) {
            i += CodedOutputStream.computeInt32Size(2, this.minor);
        }
        if ((this.bitField0 & 4) == 4) {
            i += CodedOutputStream.computeEnumSize(3, this.level.code);
        }
        if ((this.bitField0 & 8) == 8) {
            i += CodedOutputStream.computeInt32Size(4, this.errorCode);
        }
        if ((this.bitField0 & 16) == 16) {
            i += CodedOutputStream.computeInt32Size(5, this.patch);
        }
        if ((this.bitField0 & 32) == 32) {
            i += CodedOutputStream.computeEnumSize(6, this.versionKind.value);
        }
        int size = this.unknownFields.size() + i;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        // Both builder methods return the generated builder for this message; toBuilder also
        // copies the current values into it.
        return ProtoBuf.VersionRequirement.Builder.create();
    }

    @Override
    public final MessageBuilder toBuilder() {
        ProtoBuf.VersionRequirement.Builder builder = ProtoBuf.VersionRequirement.Builder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) {
        // Called first so that the cached size is filled before writing. Fields are written in
        // field-number order, with enums as their numeric codes.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.writeInt32(1, this.major);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutputStream.writeInt32(2, this.minor);
        }
        if ((this.bitField0 & 4) == 4) {
            codedOutputStream.writeEnum(3, this.level.code);
        }
        if ((this.bitField0 & 8) == 8) {
            codedOutputStream.writeInt32(4, this.errorCode);
        }
        if ((this.bitField0 & 16) == 16) {
            codedOutputStream.writeInt32(5, this.patch);
        }
        if ((this.bitField0 & 32) == 32) {
            codedOutputStream.writeEnum(6, this.versionKind.value);
        }
        // Unknown fields go last, so values this class could not read are kept for a later reader.
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    /**
     * Takes the unknown-field bytes from baseTask's dispatcher field; all other fields keep their
     * Java defaults.
     */
    public VersionRequirement(BaseTask baseTask) {
        this.unknownFields = baseTask.dispatcher;
    }

    // rethrows checked parse errors without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
