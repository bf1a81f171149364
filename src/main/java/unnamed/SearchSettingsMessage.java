/*
 * Protocol-buffer lite message with optional sub-messages in fields 1 to 3, a repeated message
 * list in field 4, extensions, and preserved unknown fields. The stream constructor reads tag by
 * tag, sets a presence bit for each optional field it sees, then freezes the list and unknown
 * bytes. isInitialized and getSerializedSize follow the same presence bits and cache their answers
 * in fields that start at -1, and writeTo emits fields in number order, then extensions below 200,
 * then the unknown bytes read in.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableBuilder;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class SearchSettingsMessage extends ExtendableMessage {
    /**
     * Shared codec instance built with argument 11.
     */
    public static final GenericCodec CODEC = new GenericCodec(11);
    /**
     * Empty message used as the default for this type; its fields are filled in the static block
     * below.
     */
    public static final SearchSettingsMessage DEFAULT_INSTANCE;
    /**
     * Cached isInitialized result: -1 not yet computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cached serialized byte count; -1 means not computed yet.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Raw bytes of fields this parser did not recognise, kept so writeTo can emit them again.
     */
    public final ByteString unknownFields;
    public ProtoMessage settings_;
    public ListMessage2 display_;
    public ProtoBuf.Package sort_;
    public List<ProtoBuf.Class> items_;
    /**
     * Presence bits for the optional fields: 0x1 settings_, 0x2 display_, 0x4 sort_.
     */
    public int bitField0_;

    /**
     * Takes unknown fields from the builder; field values are left to the superclass and the
     * caller.
     */
    public SearchSettingsMessage(final ExtendableBuilder builder) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Used for the default instance; leaves all presence bits clear and no unknown bytes.
     */
    public SearchSettingsMessage() {
        this.unknownFields = ByteString.EMPTY;
    }

    public SearchSettingsMessage(final CodedInputStream input, final KeyMap extensionRegistry) {
        try {
            // Defaults are set first so any field missing from the input reads as its type's
            // default instance or an empty list.
            this.settings_ = ProtoMessage.DEFAULT_INSTANCE;
            this.display_ = ListMessage2.DEFAULT_INSTANCE;
            this.sort_ = ProtoBuf.Package.DEFAULT_INSTANCE;
            this.items_ = Collections.emptyList();
            // Local bit 0x8 records that items_ has been replaced by a private mutable list during
            // this parse.
            int mutable_bitField0_ = 0;
            final UnknownFieldSetBuilder unknownFields = new UnknownFieldSetBuilder();
            // Unrecognised fields are copied into this buffer and turned into unknownFields in the
            // finally block.
            final CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(unknownFields, 1);
            try {
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left by 3 with the wire type in the
                        // low bits, so 10, 18, 26 and 34 are fields 1 to 4 with length-delimited
                        // wire type 2.
                        final int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 marks the end of the input.
                            case 0: {
                                done = true;
                                continue;
                            }
                            case 10: {
                                // A repeated occurrence is merged into the value read before.
                                MessageBuilder2 builder = null;
                                // When field 1 appeared before, the old value is loaded into a
                                // builder and the new one merged on top, so two occurrences
                                // combine instead of the last one replacing the first.
                                if ((this.bitField0_ & 0x1) == 0x1) {
                                    builder = new MessageBuilder2(3);
                                    builder.mergeFromProto(this.settings_);
                                }
                                this.settings_ = (ProtoMessage)input.readMessage(ProtoMessage.PARSER, extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFromProto(this.settings_);
                                    this.settings_ = builder.buildProto();
                                }
                                this.bitField0_ |= 0x1;
                                continue;
                            }
                            case 18: {
                                MessageBuilder2 builder = null;
                                if ((this.bitField0_ & 0x2) == 0x2) {
                                    builder = new MessageBuilder2(1);
                                    builder.mergeFromList(this.display_);
                                }
                                this.display_ = (ListMessage2)input.readMessage(ListMessage2.PARSER, extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFromList(this.display_);
                                    this.display_ = builder.buildList();
                                }
                                this.bitField0_ |= 0x2;
                                continue;
                            }
                            case 26: {
                                RequirementsBuilder installScratchBuffer = null;
                                if ((this.bitField0_ & 0x4) == 0x4) {
                                    installScratchBuffer = RequirementsBuilder.create();
                                    installScratchBuffer.mergeFromMessage(this.sort_);
                                }
                                this.sort_ = (ProtoBuf.Package)input.readMessage(ProtoBuf.Package.PARSER, extensionRegistry);
                                if (installScratchBuffer != null) {
                                    installScratchBuffer.mergeFromMessage(this.sort_);
                                    this.sort_ = installScratchBuffer.buildPartial();
                                }
                                this.bitField0_ |= 0x4;
                                continue;
                            }
                            case 34: {
                                // The first item replaces the shared empty list with a new
                                // ArrayList, so the immutable default list is never added to.
                                if ((mutable_bitField0_ & 0x8) != 0x8) {
                                    this.items_ = new ArrayList<>();
                                    mutable_bitField0_ |= 0x8;
                                }
                                this.items_.add((ProtoBuf.Class)input.readMessage(ProtoBuf.Class.PARSER, extensionRegistry));
                                continue;
                            }
                            default: {
                                // Unrecognised tags go to parseUnknownField, which copies them to
                                // the unknown-field output; a false return ends the loop.
                                if (!this.parseUnknownField(input, unknownFieldsOutput, extensionRegistry, tag)) {
                                    done = true;
                                    continue;
                                }
                                continue;
                            }
                        }
                    }
                    catch (final InvalidProtocolBufferException e) {
                        // The partially parsed message is attached to the exception so callers can
                        // inspect what was read before the failure.
                        e.unfinishedMessage = this;
                        throw e;
                    }
                    catch (final IOException e2) {
                        // Plain I/O failures are turned into InvalidProtocolBufferException
                        // carrying the same message.
                        final InvalidProtocolBufferException e = new InvalidProtocolBufferException(e2.getMessage());
                        e.unfinishedMessage = this;
                        throw e;
                    }
                }
            }
            finally {
                // Runs on success and failure alike, so even a partly parsed message ends with an
                // unmodifiable items_ list.
                if ((mutable_bitField0_ & 0x8) == 0x8) {
                    this.items_ = Collections.unmodifiableList(this.items_);
                }
                try {
                    unknownFieldsOutput.flush();
                }
                catch (final IOException ex) {}
                finally {
                    // Built in an inner finally so unknownFields is assigned even when flushing
                    // the buffer throws.
                    this.unknownFields = unknownFields.build();
                }
                // Finishes construction through the superclass, which freezes the extension state
                // as well.
                this.makeImmutable();
            }
        }
        catch (final Throwable thrown) {
            // Rethrows whatever the parse threw, checked or not, without wrapping it.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final BaseTask getDefaultInstanceForType() {
        return SearchSettingsMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        // A cached 1 or 0 short-circuits; only -1 walks the fields.
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // Only present sub-messages are checked, and settings_ is never checked here; an absent
        // display_ or sort_ cannot make the message uninitialised.
        if ((this.bitField0_ & 0x2) == 0x2 && !this.display_.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((this.bitField0_ & 0x4) == 0x4 && !this.sort_.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        // Every list item must be initialised; the first failing one caches 0 and stops the scan.
        for (int i = 0; i < this.items_.size(); ++i) {
            if (!this.items_.get(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!this.extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        // Any value other than -1 is a cached result, so the walk below runs at most once per
        // instance.
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        // computeMessageSize counts the tag, the length prefix and the nested message's own size,
        // for example one tag byte plus one length byte plus 5 bytes of content gives 7.
        int size = ((this.bitField0_ & 0x1) == 0x1) ? CodedOutputStream.computeMessageSize(1, this.settings_) : 0;
        if ((this.bitField0_ & 0x2) == 0x2) {
            size += CodedOutputStream.computeMessageSize(2, this.display_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            size += CodedOutputStream.computeMessageSize(3, this.sort_);
        }
        for (int i = 0; i < this.items_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(4, this.items_.get(i));
        }
        // Extension and unknown-field bytes are added last, and the sum is stored in the cache
        // before being returned.
        final int serializedSize = this.extensionsSerializedSize() + size;
        return this.memoizedSerializedSize = this.unknownFields.size() + serializedSize;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return ProtoBuf.PackageFragment.Builder.create();
    }

    @Override
    public final MessageBuilder newBuilder() {
        final ProtoBuf.PackageFragment.Builder builder = ProtoBuf.PackageFragment.Builder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(final CodedOutputStream output) {
        // Computes and caches all sizes first, as the length prefixes written by writeMessage rely
        // on each nested message's serialized size.
        this.getSerializedSize();
        final ExtendableMessage.ExtensionWriter extensionWriter = this.newExtensionWriter();
        if ((this.bitField0_ & 0x1) == 0x1) {
            output.writeMessage(1, this.settings_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            output.writeMessage(2, this.display_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            output.writeMessage(3, this.sort_);
        }
        for (int i = 0; i < this.items_.size(); ++i) {
            output.writeMessage(4, this.items_.get(i));
        }
        // Writes the extensions with field numbers below 200 after the regular fields.
        extensionWriter.writeUntil(200, output);
        // Unknown bytes go last, so fields this parser skipped survive a read and write round
        // trip.
        output.writeUnknownFields(this.unknownFields);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable throwable) throws T {
        // The type parameter is erased, so the cast checks nothing and the original throwable
        // passes through unchanged; the RuntimeException return type lets callers write throw in
        // front of the call.
        throw (T) throwable;
    }

    static {
        (DEFAULT_INSTANCE = new SearchSettingsMessage()).settings_ = ProtoMessage.DEFAULT_INSTANCE;
        // The default instance has no presence bits set, so these values are only what getters
        // see; none of them is serialized.
        SearchSettingsMessage.DEFAULT_INSTANCE.display_ = ListMessage2.DEFAULT_INSTANCE;
        SearchSettingsMessage.DEFAULT_INSTANCE.sort_ = ProtoBuf.Package.DEFAULT_INSTANCE;
        SearchSettingsMessage.DEFAULT_INSTANCE.items_ = Collections.emptyList();
    }
}
