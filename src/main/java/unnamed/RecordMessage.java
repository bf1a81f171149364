/*
 * Protobuf-lite message with extensions: it parses itself from a CodedInputStream, checks that
 * required parts are present, computes and caches its wire size, and writes itself back out.
 * Presence of singular fields is tracked in bitField, repeated fields live in lists made
 * unmodifiable after parsing, and bytes for unknown tags are kept in unknownFields and written
 * back verbatim. writeTo calls getSerializedSize first because the packed field's length prefix
 * comes from a value that call caches. A shared default instance holds the initFields values.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class RecordMessage extends ExtendableMessage {

    public static final MessageParser PARSER = new MessageParser(9);

    public static final RecordMessage DEFAULT_INSTANCE;

    /**
     * Raw bytes of fields this class doesn't model, kept so a parse-then-write round trip
     * preserves them.
     */
    public final ByteString unknownFields;
    /**
     * Presence bits for singular fields: 1 codeD, 2 codeE, 4 codeF, 8 primary, 0x10 codeH, 0x20
     * secondary, 0x40 codeK, 0x80 requirement, 0x100 option.
     */
    public int bitField;
    /**
     * Written as field 9; defaults to 6.
     */
    public int codeD;
    /**
     * Field 1; defaults to 6.
     */
    public int codeE;
    /**
     * Field 2; isInitialized requires it.
     */
    public int codeF;
    public ProtoBuf.Type primary;
    /**
     * Repeated field 4 of TypeParameter messages.
     */
    public List items;
    public ProtoBuf.Type secondary;

    /**
     * Repeated field 6 of ValueParameter messages.
     */
    public List segments;
    public ProtoBuf.TypeTable requirement;
    /**
     * Field 31 ints, written unpacked.
     */
    public List secondInts;
    public ItemList option;
    /**
     * Byte length of the packed firstInts payload, set by getSerializedSize and read by writeTo;
     * -1 until computed.
     */
    public int memoizedPackedSize;
    /**
     * Field 11 ints, written packed.
     */
    public List firstInts;
    /**
     * Repeated field 10 of Type messages.
     */
    public List fieldList;
    public int codeK;
    /**
     * Tri-state cache for isInitialized: -1 not yet checked, 0 false, 1 true.
     */
    public byte memoizedIsInitialized;
    public int codeH;
    /**
     * Cached total from getSerializedSize, -1 until first computed; later calls return it without
     * recounting, so fields must not change afterward.
     */
    public int memoizedSerializedSize;

    /**
     * Takes the builder's unknown bytes; the caches start at -1 so each is computed on first use.
     */
    public RecordMessage(ExtendableBuilder messageBuilder) {
        super(messageBuilder);
        this.memoizedPackedSize = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = messageBuilder.unknownFields;
    }

    /**
     * Leaves fields unset because it skips initFields; the static block calls that for the default
     * instance.
     */
    public RecordMessage() {
        this.memoizedPackedSize = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Parses until end of input or until parseUnknownField asks to stop, starting from initFields
     * defaults.
     */
    public RecordMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedPackedSize = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults go in first so fields absent from the input keep default values, such as 6 for
        // codeD and codeE.
        initFields();
        int i = 0;

        // Bits in j record which repeated fields already got a fresh ArrayList during this parse,
        // so each list is created once and later wrapped read-only.
        int j = 0;
        // Unrecognized fields are copied through this stream into a byte builder that becomes
        // unknownFields.
        UnknownFieldSetBuilder unknownFieldSetBuilder = new UnknownFieldSetBuilder();
        CodedOutputStream cos = CodedOutputStream.newInstance(unknownFieldSetBuilder, 1);
        i = 0;
        try {
            while (i == 0) {
                // A tag is field number << 3 | wire type: 8 is field 1 as a varint, 26 is field 3
                // length-delimited, and 90 is field 11 packed.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted, so the loop ends.
                    case 0:
                        i = 1;
                        continue;
                    case 8:
                        this.bitField |= 2;
                        this.codeE = input.readRawVarint32();
                        continue;
                    case 16:
                        this.bitField |= 4;
                        this.codeF = input.readRawVarint32();
                        continue;
                    case 26:
                        // If field 3 was already read, the new value is merged into the earlier
                        // one instead of replacing it, as protobuf does for repeated occurrences
                        // of a singular message.
                        ProtoBuf.Type.Builder fieldMessageBuilder = null;
                        if ((this.bitField & 8) == 8) {
                            ProtoBuf.Type currentPrimary = this.primary;
                            fieldMessageBuilder = ProtoBuf.Type.newBuilder(currentPrimary);
                        }
                        // readMessage parses a length-prefixed nested Type with the same extension
                        // registry.
                        this.primary = (ProtoBuf.Type) input.readMessage(ProtoBuf.Type.PARSER, extensionRegistry);
                        if (fieldMessageBuilder != null) {
                            fieldMessageBuilder.mergeFrom(this.primary);
                            this.primary = (ProtoBuf.Type) fieldMessageBuilder.build();
                        }
                        this.bitField |= 8;
                        continue;
                    case 34:
                        // The first element swaps the shared empty list for a mutable ArrayList;
                        // later elements reuse it.
                        if ((j & 0x20) != 32) {
                            this.items = new ArrayList();
                            j |= 0x20;
                        }
                        this.items.add(input.readMessage(ProtoBuf.TypeParameter.PARSER, extensionRegistry));
                        continue;
                    case 42:
                        ProtoBuf.Type.Builder fieldMessageBuilder1 = null;
                        if ((this.bitField & 0x20) == 32) {
                            ProtoBuf.Type currentSecondary = this.secondary;
                            fieldMessageBuilder1 = ProtoBuf.Type.newBuilder(currentSecondary);
                        }
                        this.secondary = (ProtoBuf.Type) input.readMessage(ProtoBuf.Type.PARSER, extensionRegistry);
                        if (fieldMessageBuilder1 != null) {
                            fieldMessageBuilder1.mergeFrom(this.secondary);
                            this.secondary = (ProtoBuf.Type) fieldMessageBuilder1.build();
                        }
                        this.bitField |= 0x20;
                        continue;
                    case 50:
                        if ((j & 0x400) != 1024) {
                            this.segments = new ArrayList<ProtoBuf.ValueParameter>();
                            j |= 0x400;
                        }
                        this.segments.add(input.readMessage(ProtoBuf.ValueParameter.PARSER, extensionRegistry));
                        continue;
                    case 56:
                        this.bitField |= 0x10;
                        this.codeH = input.readRawVarint32();
                        continue;
                    case 64:
                        this.bitField |= 0x40;
                        this.codeK = input.readRawVarint32();
                        continue;
                    case 72:
                        this.bitField |= 1;
                        this.codeD = input.readRawVarint32();
                        continue;
                    case 82:
                        if ((j & 0x100) != 256) {
                            this.fieldList = new ArrayList();
                            j |= 0x100;
                        }
                        this.fieldList.add(input.readMessage(ProtoBuf.Type.PARSER, extensionRegistry));
                        continue;
                    case 88:
                        if ((j & 0x200) != 512) {
                            this.firstInts = new ArrayList();
                            j |= 0x200;
                        }
                        // Field 11 may arrive unpacked (tag 88, one value per tag) or packed (tag
                        // 90); both append to the same list.
                        int listValue = input.readRawVarint32();
                        this.firstInts.add(listValue);
                        continue;
                    case 90:
                        // pushLimit confines reads to the packed payload length; the list is
                        // created only if the payload has bytes, and popLimit restores the outer
                        // limit.
                        int packedLimit = input.pushLimit(input.readRawVarint32());
                        if ((j & 0x200) != 512 && input.getBytesUntilLimit() > 0) {
                            this.firstInts = new ArrayList();
                            j |= 0x200;
                        }
                        // Values are read until the limit is reached, e.g. the 3-byte payload 01
                        // AC 02 yields 1 and 300.
                        while (input.getBytesUntilLimit() > 0) {
                            int packedValue = input.readRawVarint32();
                            this.firstInts.add(packedValue);
                        }
                        input.popLimit(packedLimit);
                        continue;
                }
                // Tags above 90 are handled after the switch: 242 is field 30, 248 and 250 are
                // field 31 unpacked and packed, and 258 is field 32.
                if (tag == 242) {
                    ProtoBuf.TypeTable.Builder requirementTypeBuilder = null;
                    if ((this.bitField & 0x80) == 128) {
                        ProtoBuf.TypeTable currentRequirement = this.requirement;
                        requirementTypeBuilder = ProtoBuf.TypeTable.newBuilder(currentRequirement);
                    }
                    this.requirement = (ProtoBuf.TypeTable) input.readMessage(ProtoBuf.TypeTable.PARSER, extensionRegistry);
                    if (requirementTypeBuilder != null) {
                        requirementTypeBuilder.mergeFrom(this.requirement);
                        this.requirement = requirementTypeBuilder.buildSecond();
                    }
                    this.bitField |= 0x80;
                    continue;
                }

                if (tag == 248) {
                    // Same lazy list creation as the other repeated fields, tracked by bit 0x1000.
                    if ((j & 0x1000) != 4096) {
                        this.secondInts = new ArrayList();
                        j |= 0x1000;
                    }
                    int value = input.readRawVarint32();
                    this.secondInts.add(value);
                    continue;
                }

                if (tag == 250) {
                    int oldLimit = input.pushLimit(input.readRawVarint32());
                    if ((j & 0x1000) != 4096 && input.getBytesUntilLimit() > 0) {
                        this.secondInts = new ArrayList();
                        j |= 0x1000;
                    }
                    while (input.getBytesUntilLimit() > 0) {
                        int packedValue = input.readRawVarint32();
                        this.secondInts.add(packedValue);
                    }
                    input.popLimit(oldLimit);
                    continue;
                }

                if (tag == 258) {
                    OptionMessageBuilder optionMessageBuilder = null;
                    // An earlier option is copied into a builder so the newly read one can be
                    // merged on top of it.
                    if ((this.bitField & 0x100) == 256) {
                        ItemList currentOption = this.option;
                        optionMessageBuilder = new OptionMessageBuilder(0);
                        optionMessageBuilder.mergeFrom(currentOption);
                    }
                    this.option = (ItemList) input.readMessage(ItemList.PARSER, extensionRegistry);
                    if (optionMessageBuilder != null) {
                        optionMessageBuilder.mergeFrom(this.option);
                        this.option = optionMessageBuilder.build();
                    }
                    this.bitField |= 0x100;
                    continue;
                }
                // Any other tag goes to parseUnknownField; a false return stops parsing.
                if (!parseUnknownField(input, cos, extensionRegistry, tag)) {
                    i = 1;
                    continue;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached so callers can inspect what was read before
            // the failure.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            // Plain I/O errors are rewrapped with the same message so callers see one exception
            // type.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
            exception.setUnfinishedMessage(this);
            throw exception;
        } finally {
            {

                // Runs even when parsing throws, so any list created during this parse is exposed
                // read-only.
                if ((j & 0x20) == 32) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                if ((j & 0x400) == 1024) {
                    this.segments = Collections.unmodifiableList(this.segments);
                }
                if ((j & 0x100) == 256) {
                    this.fieldList = Collections.unmodifiableList(this.fieldList);
                }
                if ((j & 0x200) == 512) {
                    this.firstInts = Collections.unmodifiableList(this.firstInts);
                }

                if ((j & 0x1000) == 4096) {
                    this.secondInts = Collections.unmodifiableList(this.secondInts);
                }

                // Flushing moves buffered unknown-field bytes into the builder before it is built;
                // a flush error is ignored so unknownFields is still assigned.
                try {
                    cos.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldSetBuilder.build();
                    makeImmutable();
                }
            }

        }
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // Field 2 (codeF, bit 4) is required, so a message without it is never initialized.
        if ((this.bitField & 4) != 4) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        // Every present nested message, singular or in a list, must itself be initialized, and
        // then the extensions.
        if ((this.bitField & 8) == 8 && !this.primary.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (!((ProtoBuf.TypeParameter) this.items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasSecondary() && !secondary.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        for (int j = 0; j < this.fieldList.size(); j++) {
            if (!((ProtoBuf.Type) this.fieldList.get(j)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        for (int j = 0; j < this.segments.size(); j++) {
            if (!((ProtoBuf.ValueParameter) this.segments.get(j)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if ((this.bitField & 0x80) == 128 && !requirement.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((this.bitField & 0x100) == 256 && !option.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!extensionsInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        // Each set scalar adds tag plus varint size, e.g. codeE = 6 costs 1 tag byte + 1 value
        // byte = 2.
        if ((this.bitField & 2) == 2) {
            size = 0 + CodedOutputStream.computeInt32Size(1, this.codeE);
        }
        if ((this.bitField & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(2, this.codeF);
        }
        if ((this.bitField & 8) == 8) {
            size += CodedOutputStream.computeMessageSize(3, (MessageLite) this.primary);
        }
        for (int j = 0; j < this.items.size(); j++) {
            size += CodedOutputStream.computeMessageSize(4, (MessageLite) this.items.get(j));
        }
        if ((this.bitField & 0x20) == 32) {
            size += CodedOutputStream.computeMessageSize(5, secondary);
        }

        for (int j = 0; j < this.segments.size(); j++) {
            size += CodedOutputStream.computeMessageSize(6, (MessageLite) this.segments.get(j));
        }

        if ((this.bitField & 0x10) == 16) {
            size += CodedOutputStream.computeInt32Size(7, this.codeH);
        }
        if ((this.bitField & 0x40) == 64) {
            size += CodedOutputStream.computeInt32Size(8, this.codeK);
        }
        if ((this.bitField & 1) == 1) {
            size += CodedOutputStream.computeInt32Size(9, this.codeD);
        }

        for (int j = 0; j < this.fieldList.size(); j++) {
            size += CodedOutputStream.computeMessageSize(10, (MessageLite) this.fieldList.get(j));
        }
        // firstInts is packed: j sums the value bytes, then one tag byte and the length varint are
        // added only for a non-empty list. For [1, 300] the payload is 1 + 2 = 3 bytes, plus 1 +
        // 1, giving 5.
        int j = 0;
        for (int k = 0; k < this.firstInts.size(); k++) {

            j += CodedOutputStream.computeInt32SizeNoTag((Integer) this.firstInts.get(k));
        }
        size += j;
        if (!this.firstInts.isEmpty()) {
            size = size + 1 + CodedOutputStream.computeInt32SizeNoTag(j);
        }
        // Saved so writeTo can emit the same length prefix without recounting.
        this.memoizedPackedSize = j;

        if ((this.bitField & 0x80) == 128) {

            size += CodedOutputStream.computeMessageSize(30, requirement);
        }
        // secondInts is unpacked, so each value pays its own two-byte tag for field 31; for [5]
        // that is 1 + 2 = 3 bytes.
        int k = 0;
        for (int m = 0; m < this.secondInts.size(); m++) {
            int value = (Integer) this.secondInts.get(m);
            k += CodedOutputStream.computeInt32SizeNoTag(value);
        }
        size += k;
        size += this.secondInts.size() * 2;

        if ((this.bitField & 0x100) == 256) {

            size += CodedOutputStream.computeMessageSize(32, option);
        }
        // Extension and unknown bytes close the total, in the same order writeTo emits them.
        size += extensionsSerializedSize();
        size += unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public MessageBuilder newBuilderForType() {
        return ProtoBuf.Function.Builder.create();
    }

    /**
     * Presence test for field 5, bit 0x20 of bitField.
     */
    public boolean hasSecondary() {
        return (this.bitField & 0x20) == 32;
    }

    /**
     * Default values for every field; lists start as the shared immutable empty list and are
     * replaced only when parsing finds elements.
     */
    public void initFields() {
        this.codeD = 6;
        this.codeE = 6;
        this.codeF = 0;
        this.primary = ProtoBuf.Type.DEFAULT_INSTANCE;
        this.codeH = 0;
        this.items = Collections.emptyList();
        secondary = ProtoBuf.Type.DEFAULT_INSTANCE;
        this.codeK = 0;
        fieldList = Collections.emptyList();
        this.firstInts = Collections.emptyList();
        this.segments = Collections.emptyList();
        this.requirement = ProtoBuf.TypeTable.DEFAULT_INSTANCE;
        this.secondInts = Collections.emptyList();
        this.option = ItemList.DEFAULT_INSTANCE;
        return;
    }

    @Override
    public void writeTo(CodedOutputStream output) {
        // Called for its side effect: it fills memoizedPackedSize, which the packed field below
        // needs.
        getSerializedSize();

        i44 extensionWriter = getExtensionWriter();
        // Fields go out in ascending field-number order, the same order getSerializedSize counts
        // them.
        if ((this.bitField & 2) == 2) {
            output.writeInt32(1, this.codeE);
        }
        if ((this.bitField & 4) == 4) {
            output.writeInt32(2, this.codeF);
        }
        if ((this.bitField & 8) == 8) {
            output.writeMessage(3, primary);
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(4, (MessageLite) this.items.get(i));
        }
        if ((this.bitField & 0x20) == 32) {
            MessageLite messageOutput = this.secondary;
            output.writeMessage(5, messageOutput);
        }
        for (int j = 0; j < this.segments.size(); j++) {
            output.writeMessage(6, (MessageLite) this.segments.get(j));
        }
        if ((this.bitField & 0x10) == 16) {
            output.writeInt32(7, this.codeH);
        }
        if ((this.bitField & 0x40) == 64) {
            output.writeInt32(8, this.codeK);
        }
        if ((this.bitField & 1) == 1) {
            output.writeInt32(9, this.codeD);
        }
        for (int k = 0; k < this.fieldList.size(); k++) {
            output.writeMessage(10, (MessageLite) this.fieldList.get(k));
        }

        // Packed field 11: tag byte, then the byte length cached by getSerializedSize
        if (this.firstInts.size() > 0) {
            output.writeRawVarint32(90);
            output.writeRawVarint32(this.memoizedPackedSize);
        }
        for (int i = 0; i < this.firstInts.size(); i++) {
            output.writeInt32NoTag((Integer) this.firstInts.get(i));
        }
        if ((this.bitField & 0x80) == 128) {

            output.writeMessage(30, (MessageLite) requirement);
        }
        // Unlike firstInts, each value here gets its own tag.
        for (int i = 0; i < this.secondInts.size(); i++) {
            output.writeInt32(31, (Integer) this.secondInts.get(i));
        }
        if ((this.bitField & 0x100) == 256) {
            MessageLite messageOutput = this.option;
            output.writeMessage(32, messageOutput);
        }
        extensionWriter.k(19000, output);
        // Unknown bytes captured during parsing are appended unchanged.
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public MessageBuilder toBuilder() {
        // Starts from an empty builder and merges this message's fields into it.
        ProtoBuf.Function.Builder recordMessageBuilder = ProtoBuf.Function.Builder.create();
        recordMessageBuilder.mergeFrom(this);

        return recordMessageBuilder;
    }


    static {

        // Created at class load and given initFields values, so getDefaultInstanceForType returns
        // a fully defaulted message.
        RecordMessage instance = new RecordMessage();
        DEFAULT_INSTANCE = instance;
        instance.initFields();
    }
}
