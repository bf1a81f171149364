/*
 * Builds a ProtoBuf.Package message from three item lists, a type table and a version-requirement
 * table. Flags record which lists are mutable copies owned by this builder and which tables were
 * set. Content arrives through mergeFromMessage, either from another message or from one parsed
 * off a stream. buildPartial freezes the lists and hands them to the result, and build also
 * rejects a result that is not initialized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableBuilder;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class RequirementsBuilder extends ExtendableBuilder {
    /**
     * Bits 1, 2 and 4 mean the primary, secondary or tertiary list is an owned mutable copy, and
     * bits 8 and 16 mean requirementType or requirementLevel was set. For example, flags 9 means
     * the primary list is owned and the type table is set.
     */
    public int flags;
    public List primaryItems;
    public List secondaryItems;
    public List tertiaryItems;
    public ProtoBuf.TypeTable requirementType;
    public ProtoBuf.VersionRequirementTable requirementLevel;

    /**
     * Starts with shared empty lists and default tables, so nothing is owned and no flag is set.
     */
    public static RequirementsBuilder create() {
        RequirementsBuilder builder = new RequirementsBuilder();
        builder.primaryItems = Collections.emptyList();
        builder.secondaryItems = Collections.emptyList();
        builder.tertiaryItems = Collections.emptyList();
        builder.requirementType = ProtoBuf.TypeTable.DEFAULT_INSTANCE;
        builder.requirementLevel = ProtoBuf.VersionRequirementTable.DEFAULT_INSTANCE;
        return builder;
    }

    @Override
    public final ProtoMessage build() {
        ProtoBuf.Package result = buildPartial();
        if (!result.isInitialized()) {
            // A result failing isInitialized throws CoroutineException instead of being returned.
            throw new CoroutineException();
        }
        return result;
    }

    @Override
    public final Object clone() {
        // Copies by building a partial message and merging it into a fresh builder, so the clone
        // starts out sharing the now-frozen lists without owning them.
        RequirementsBuilder builder = create();
        builder.mergeFromMessage(buildPartial());
        return builder;
    }

    @Override
    public final BaseTask mergeFrom(CodedInputStream inputStream, KeyMap extensionRegistry) throws InvalidProtocolBufferException {
        ProtoBuf.Package requirements = null;
        ProtoBuf.Package parsing;
        try {
            parsing = (ProtoBuf.Package) ProtoBuf.Package.PARSER.parsePartialFrom(inputStream, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // The partially parsed message carried by the exception is saved so the finally block
            // merges it before the exception propagates.
            requirements = (ProtoBuf.Package) e.unfinishedMessage;
            throw e;
        } finally {
            // Keep whatever was parsed before the failure.
            if (requirements != null) {
                mergeFromMessage(requirements);
            }
        }
        mergeFromMessage(parsing);
        return this;
    }

    @Override
    public final BaseFunctionTask mergeFrom(MessageBase message) {
        mergeFromMessage((ProtoBuf.Package) message);
        return this;
    }

    /**
     * Each owned list is wrapped unmodifiable and its ownership bit cleared before the result
     * takes it, so a later merge copies it again instead of altering the built message. Table bits
     * are remapped: builder bit 8 becomes result bit 1 and bit 16 becomes bit 2, so builder flags
     * 24 give result flags 3.
     */
    public final ProtoBuf.Package buildPartial() {
        ProtoBuf.Package result = new ProtoBuf.Package(this);
        // Captured before the list bits are cleared, although only the table bits 8 and 16 are
        // read from it later.
        int from_bitField0_ = this.flags;
        if ((from_bitField0_ & 1) == 1) {
            this.primaryItems = Collections.unmodifiableList(this.primaryItems);
            this.flags &= -2;
        }
        result.primaryItems = this.primaryItems;
        if ((this.flags & 2) == 2) {
            this.secondaryItems = Collections.unmodifiableList(this.secondaryItems);
            this.flags &= -3;
        }
        result.secondaryItems = this.secondaryItems;
        if ((this.flags & 4) == 4) {
            this.tertiaryItems = Collections.unmodifiableList(this.tertiaryItems);
            this.flags &= -5;
        }
        result.tertiaryItems = this.tertiaryItems;
        int to_bitField0_2 = 0;
        if ((from_bitField0_ & 8) == 8) {
            to_bitField0_2 |= 1;
        }
        result.requirementType = this.requirementType;
        if ((from_bitField0_ & 16) == 16) {
            to_bitField0_2 |= 2;
        }
        result.requirementLevel = this.requirementLevel;
        result.flags = to_bitField0_2;
        return result;
    }

    public final void mergeFromMessage(ProtoBuf.Package other) {
        // Merging the default instance changes nothing.
        if (other == ProtoBuf.Package.DEFAULT_INSTANCE) {
            return;
        }
        // An empty own list adopts the other list without owning it, and a non-empty one is first
        // copied into a new ArrayList if not owned, then extended. For example, unowned [a] merged
        // with [b] becomes a new owned list [a, b], and the other message's list is left as it
        // was.
        if (!other.primaryItems.isEmpty()) {
            if (this.primaryItems.isEmpty()) {
                this.primaryItems = other.primaryItems;
                this.flags &= -2;
            } else {
                if ((this.flags & 1) != 1) {
                    this.primaryItems = new ArrayList(this.primaryItems);
                    this.flags |= 1;
                }
                this.primaryItems.addAll(other.primaryItems);
            }
        }
        if (!other.secondaryItems.isEmpty()) {
            if (this.secondaryItems.isEmpty()) {
                this.secondaryItems = other.secondaryItems;
                this.flags &= -3;
            } else {
                if ((this.flags & 2) != 2) {
                    this.secondaryItems = new ArrayList(this.secondaryItems);
                    this.flags |= 2;
                }
                this.secondaryItems.addAll(other.secondaryItems);
            }
        }
        if (!other.tertiaryItems.isEmpty()) {
            if (this.tertiaryItems.isEmpty()) {
                this.tertiaryItems = other.tertiaryItems;
                this.flags &= -5;
            } else {
                if ((this.flags & 4) != 4) {
                    this.tertiaryItems = new ArrayList(this.tertiaryItems);
                    this.flags |= 4;
                }
                this.tertiaryItems.addAll(other.tertiaryItems);
            }
        }
        // A table from the other message is taken as is when this builder has none set or holds
        // the default. Otherwise the two are merged through a builder, current table first and the
        // other applied on top.
        if ((other.flags & 1) == 1) {
            ProtoBuf.TypeTable rhsType = other.requirementType;
            if ((this.flags & 8) != 8 || this.requirementType == ProtoBuf.TypeTable.DEFAULT_INSTANCE) {
                this.requirementType = rhsType;
            } else {
                MessageBuilder lhsBuilder = ProtoBuf.TypeTable.newBuilder(this.requirementType);
                lhsBuilder.mergeFromSecond(rhsType);
                this.requirementType = lhsBuilder.buildSecond();
            }
            this.flags |= 8;
        }
        if ((other.flags & 2) == 2) {
            ProtoBuf.VersionRequirementTable rhsLevel = other.requirementLevel;
            if ((this.flags & 16) != 16 || this.requirementLevel == ProtoBuf.VersionRequirementTable.DEFAULT_INSTANCE) {
                this.requirementLevel = rhsLevel;
            } else {
                // The current level goes in before the other message's level, so the other's
                // values are merged last.
                MessageBuilder2 lhsBuilder2 = new MessageBuilder2(2);
                lhsBuilder2.merge(this.requirementLevel);
                lhsBuilder2.merge(rhsLevel);
                this.requirementLevel = lhsBuilder2.build();
            }
            this.flags |= 16;
        }
        // Extension fields are merged, and the other message's unknown fields are appended after
        // this builder's own.
        mergeExtensionFields(other);
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

}
