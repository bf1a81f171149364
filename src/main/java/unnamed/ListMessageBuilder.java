/*
 * Builds and merges ProtoBuf.Class messages from the Kotlin metadata protobuf classes.
 * mergeFromMessage fills the fields, and the stream parse in mergeFrom, withTransform and clone
 * all feed it. buildPartial then copies every field into a new message, and build adds the
 * isInitialized check. The single int bitField0 serves both steps: for scalar and sub-message
 * fields a bit means the field was set, and for repeated fields a bit means the builder owns a
 * private mutable copy of that list. Messages pack their presence bits differently, so
 * buildPartial remaps them and mergeFromMessage maps them back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

// Protobuf builder for a message with many repeated fields and optional sub-messages.
public final class ListMessageBuilder extends ExtensionBuilder
{
    /**
     * Builder bits 0x1, 0x2, 0x4, 0x8000 and 0x20000 mark priority, limit, offset, timeoutMillis
     * and retryCount as set; 0x10000, 0x200000 and 0x800000 mark config, settings and extension.
     * Every other used bit, from 0x8 to 0x400000, marks a list the builder owns and may append to.
     */
    public int bitField0;
    public int priority;
    public int limit;
    public int offset;
    /**
     * Each list starts as the shared empty list and may later be a list adopted from a merged
     * message; it is appended to only after being copied into an ArrayList with its ownership bit
     * set.
     */
    public List nameList;
    public List typeList;
    public List groupList;
    public List tagList;
    public List valueList;
    public List pathList;
    public List argList;
    public List optionList;
    public List entryList;
    public List itemList;
    public List extraList;
    public List aliasList;
    public int timeoutMillis;
    /**
     * Sub-message fields start at their default instances, which mergeFromMessage treats as absent
     * when choosing between merging and replacing.
     */
    public ProtoBuf.Type config;
    public int retryCount;
    public List headerList;
    public List footerList;
    public List cookieList;
    public ProtoBuf.TypeTable settings;
    public ProtoBuf.VersionRequirementTable extension;
    public List ruleSet;

    public static ListMessageBuilder create() {
        ListMessageBuilder builder = new ListMessageBuilder();
        // priority starts at 6 while its presence bit stays clear, so a message built without
        // merging carries 6 but marks priority as unset.
        builder.priority = 6;
        builder.nameList = Collections.emptyList();
        builder.typeList = Collections.emptyList();
        builder.groupList = Collections.emptyList();
        builder.tagList = Collections.emptyList();
        builder.valueList = Collections.emptyList();
        builder.pathList = Collections.emptyList();
        builder.argList = Collections.emptyList();
        builder.optionList = Collections.emptyList();
        builder.entryList = Collections.emptyList();
        builder.itemList = Collections.emptyList();
        builder.extraList = Collections.emptyList();
        builder.aliasList = Collections.emptyList();
        builder.config = ProtoBuf.Type.defaultInstance;
        builder.headerList = Collections.emptyList();
        builder.footerList = Collections.emptyList();
        builder.cookieList = Collections.emptyList();
        builder.settings = ProtoBuf.TypeTable.defaultInstance;
        builder.ruleSet = Collections.emptyList();
        builder.extension = ProtoBuf.VersionRequirementTable.defaultInstance;
        return builder;
    }

    @Override
    public MessageLite build() {
        ProtoBuf.Class result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw new CoroutineException();
    }

    @Override
    public Object clone() {
        // Copies through a built message: buildPartial freezes the lists and clears their
        // ownership bits, so both builders then share unmodifiable lists, and the first append on
        // either side copies before writing.
        ListMessageBuilder builder = create();
        builder.mergeFromMessage(buildPartial());
        return builder;
    }

    @Override
    public MessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Parses a whole ProtoBuf.Class from the stream and merges it in the finally block. On
        // success the merge happens before this is returned; on a parse error the partly read
        // message from unfinishedMessage is merged before the exception propagates.
        ProtoBuf.Class protoClass = null;
        try {
            protoClass = (ProtoBuf.Class) ProtoBuf.Class.PARSER.parsePartialFrom(input, extensionRegistry);
            return this;
        } catch (InvalidProtocolBufferException e) {
            protoClass = (ProtoBuf.Class)e.unfinishedMessage;
            throw e;
        } finally {
            if (protoClass != null) {
                mergeFromMessage(protoClass);
            }
        }
    }

    @Override
    public ListMessageBuilder withTransform(AbstractMessageLite other) {
        // Accepts only ProtoBuf.Class; any other message type fails the cast.
        mergeFromMessage((ProtoBuf.Class)other);
        return this;
    }

    /**
     * Scalar values are copied whether or not they were set, and their presence bits are moved to
     * the message layout; lists are made unmodifiable and handed over by reference.
     */
    public ProtoBuf.Class buildPartial() {
        ProtoBuf.Class result = new ProtoBuf.Class(this);
        // Snapshot of the presence bits; the list checks below clear ownership bits in bitField0,
        // which leaves the presence bits read from this copy untouched.
        int from_bitField = bitField0;
        int to_bitField = 0;
        if ((from_bitField & 0x00000001) == 0x00000001) {
            to_bitField |= 0x00000001;
        }
        result.priority = priority;
        if ((from_bitField & 0x00000002) == 0x00000002) {
            to_bitField |= 0x00000002;
        }
        result.limit = limit;
        if ((from_bitField & 0x00000004) == 0x00000004) {
            to_bitField |= 0x00000004;
        }
        result.offset = offset;
        // An owned list is frozen and its bit cleared so the message and builder can share it; a
        // later merge into this builder copies it before appending instead of changing the
        // message's list.
        if ((bitField0 & 0x00000008) == 0x00000008) {
            nameList = Collections.unmodifiableList(nameList);
            bitField0 = (bitField0 & ~0x00000008);
        }
        result.nameList = nameList;
        if ((bitField0 & 0x00000010) == 0x00000010) {
            typeList = Collections.unmodifiableList(typeList);
            bitField0 = (bitField0 & ~0x00000010);
        }
        result.typeList = typeList;
        if ((bitField0 & 0x00000020) == 0x00000020) {
            groupList = Collections.unmodifiableList(groupList);
            bitField0 = (bitField0 & ~0x00000020);
        }
        result.groupList = groupList;
        if ((bitField0 & 0x00000040) == 0x00000040) {
            tagList = Collections.unmodifiableList(tagList);
            bitField0 = (bitField0 & ~0x00000040);
        }
        result.tagList = tagList;
        if ((bitField0 & 0x00000080) == 0x00000080) {
            valueList = Collections.unmodifiableList(valueList);
            bitField0 = (bitField0 & ~0x00000080);
        }
        result.valueList = valueList;
        if ((bitField0 & 0x00000100) == 0x00000100) {
            pathList = Collections.unmodifiableList(pathList);
            bitField0 = (bitField0 & ~0x00000100);
        }
        result.pathList = pathList;
        if ((bitField0 & 0x00000200) == 0x00000200) {
            argList = Collections.unmodifiableList(argList);
            bitField0 = (bitField0 & ~0x00000200);
        }
        result.argList = argList;
        if ((bitField0 & 0x00000400) == 0x00000400) {
            optionList = Collections.unmodifiableList(optionList);
            bitField0 = (bitField0 & ~0x00000400);
        }
        result.optionList = optionList;
        if ((bitField0 & 0x00000800) == 0x00000800) {
            entryList = Collections.unmodifiableList(entryList);
            bitField0 = (bitField0 & ~0x00000800);
        }
        result.entryList = entryList;
        if ((bitField0 & 0x00001000) == 0x00001000) {
            itemList = Collections.unmodifiableList(itemList);
            bitField0 = (bitField0 & ~0x00001000);
        }
        result.itemList = itemList;
        if ((bitField0 & 0x00002000) == 0x00002000) {
            extraList = Collections.unmodifiableList(extraList);
            bitField0 = (bitField0 & ~0x00002000);
        }
        result.extraList = extraList;
        if ((bitField0 & 0x00004000) == 0x00004000) {
            aliasList = Collections.unmodifiableList(aliasList);
            bitField0 = (bitField0 & ~0x00004000);
        }
        result.aliasList = aliasList;
        // Presence bits are renumbered for the message: builder 0x8000 becomes 0x8, 0x10000
        // becomes 0x10, 0x20000 becomes 0x20, 0x200000 becomes 0x40 and 0x800000 becomes 0x80.
        if ((from_bitField & 0x00008000) == 0x00008000) {
            to_bitField |= 0x00000008;
        }
        result.timeoutMillis = timeoutMillis;
        if ((from_bitField & 0x00010000) == 0x00010000) {
            to_bitField |= 0x00000010;
        }
        result.config = config;
        if ((from_bitField & 0x00020000) == 0x00020000) {
            to_bitField |= 0x00000020;
        }
        result.retryCount = retryCount;
        if ((bitField0 & 0x00040000) == 0x00040000) {
            headerList = Collections.unmodifiableList(headerList);
            bitField0 = (bitField0 & ~0x00040000);
        }
        result.headerList = headerList;
        if ((bitField0 & 0x00080000) == 0x00080000) {
            footerList = Collections.unmodifiableList(footerList);
            bitField0 = (bitField0 & ~0x00080000);
        }
        result.footerList = footerList;
        if ((bitField0 & 0x00100000) == 0x00100000) {
            cookieList = Collections.unmodifiableList(cookieList);
            bitField0 = (bitField0 & ~0x00100000);
        }
        result.cookieList = cookieList;
        if ((from_bitField & 0x00200000) == 0x00200000) {
            to_bitField |= 0x00000040;
        }
        result.settings = settings;
        if ((bitField0 & 0x00400000) == 0x00400000) {
            ruleSet = Collections.unmodifiableList(ruleSet);
            bitField0 = (bitField0 & ~0x00400000);
        }
        result.ruleSet = ruleSet;
        if ((from_bitField & 0x00800000) == 0x00800000) {
            to_bitField |= 0x00000080;
        }
        result.extension = extension;
        // Only presence bits reach the message; ownership bits never do.
        result.bitField = to_bitField;
        return result;
    }

    public void mergeFromMessage(ProtoBuf.Class msg) {
        // Merging the default instance, compared by identity, changes nothing.
        if (msg == ProtoBuf.Class.defaultInstance) {
            return;
        }
        // A scalar set in the message overwrites the builder's value and marks it present; unset
        // scalars leave the builder unchanged.
        if ((msg.bitField & 0x00000001) == 0x00000001) {
            bitField0 |= 0x00000001;
            priority = msg.priority;
        }
        if ((msg.bitField & 0x00000002) == 0x00000002) {
            bitField0 |= 0x00000002;
            limit = msg.limit;
        }
        if ((msg.bitField & 0x00000004) == 0x00000004) {
            bitField0 |= 0x00000004;
            offset = msg.offset;
        }
        // Repeated fields are appended, and an empty incoming list changes nothing.
        if (!msg.nameList.isEmpty()) {
            // When the builder's list is empty, the message's list is adopted by reference and
            // marked not owned, so it is never written to in place.
            if (nameList.isEmpty()) {
                nameList = msg.nameList;
                bitField0 = (bitField0 & ~0x00000008);
            } else {
                // Otherwise the list is copied into an ArrayList once, then appended to. For
                // example, builder [a] not owned plus message [b]: copy to [a], set 0x8, add to
                // get [a, b]; a second merge appends without copying again.
                if ((bitField0 & 0x00000008) != 0x00000008) {
                    nameList = new ArrayList<>(nameList);
                    bitField0 |= 0x00000008;
                }
                nameList.addAll(msg.nameList);
            }
        }
        if (!msg.typeList.isEmpty()) {
            if (typeList.isEmpty()) {
                typeList = msg.typeList;
                bitField0 = (bitField0 & ~0x00000010);
            } else {
                if ((bitField0 & 0x00000010) != 0x00000010) {
                    typeList = new ArrayList<>(typeList);
                    bitField0 |= 0x00000010;
                }
                typeList.addAll(msg.typeList);
            }
        }
        if (!msg.groupList.isEmpty()) {
            if (groupList.isEmpty()) {
                groupList = msg.groupList;
                bitField0 = (bitField0 & ~0x00000020);
            } else {
                if ((bitField0 & 0x00000020) != 0x00000020) {
                    groupList = new ArrayList<>(groupList);
                    bitField0 |= 0x00000020;
                }
                groupList.addAll(msg.groupList);
            }
        }
        if (!msg.tagList.isEmpty()) {
            if (tagList.isEmpty()) {
                tagList = msg.tagList;
                bitField0 = (bitField0 & ~0x00000040);
            } else {
                if ((bitField0 & 0x00000040) != 0x00000040) {
                    tagList = new ArrayList<>(tagList);
                    bitField0 |= 0x00000040;
                }
                tagList.addAll(msg.tagList);
            }
        }
        if (!msg.valueList.isEmpty()) {
            if (valueList.isEmpty()) {
                valueList = msg.valueList;
                bitField0 = (bitField0 & ~0x00000080);
            } else {
                if ((bitField0 & 0x00000080) != 0x00000080) {
                    valueList = new ArrayList<>(valueList);
                    bitField0 |= 0x00000080;
                }
                valueList.addAll(msg.valueList);
            }
        }
        if (!msg.pathList.isEmpty()) {
            if (pathList.isEmpty()) {
                pathList = msg.pathList;
                bitField0 = (bitField0 & ~0x00000100);
            } else {
                if ((bitField0 & 0x00000100) != 0x00000100) {
                    pathList = new ArrayList<>(pathList);
                    bitField0 |= 0x00000100;
                }
                pathList.addAll(msg.pathList);
            }
        }
        if (!msg.argList.isEmpty()) {
            if (argList.isEmpty()) {
                argList = msg.argList;
                bitField0 = (bitField0 & ~0x00000200);
            } else {
                if ((bitField0 & 0x00000200) != 0x00000200) {
                    argList = new ArrayList<>(argList);
                    bitField0 |= 0x00000200;
                }
                argList.addAll(msg.argList);
            }
        }
        if (!msg.optionList.isEmpty()) {
            if (optionList.isEmpty()) {
                optionList = msg.optionList;
                bitField0 = (bitField0 & ~0x00000400);
            } else {
                if ((bitField0 & 0x00000400) != 0x00000400) {
                    optionList = new ArrayList<>(optionList);
                    bitField0 |= 0x00000400;
                }
                optionList.addAll(msg.optionList);
            }
        }
        if (!msg.entryList.isEmpty()) {
            if (entryList.isEmpty()) {
                entryList = msg.entryList;
                bitField0 = (bitField0 & ~0x00000800);
            } else {
                if ((bitField0 & 0x00000800) != 0x00000800) {
                    entryList = new ArrayList<>(entryList);
                    bitField0 |= 0x00000800;
                }
                entryList.addAll(msg.entryList);
            }
        }
        if (!msg.itemList.isEmpty()) {
            if (itemList.isEmpty()) {
                itemList = msg.itemList;
                bitField0 = (bitField0 & ~0x00001000);
            } else {
                if ((bitField0 & 0x00001000) != 0x00001000) {
                    itemList = new ArrayList<>(itemList);
                    bitField0 |= 0x00001000;
                }
                itemList.addAll(msg.itemList);
            }
        }
        if (!msg.extraList.isEmpty()) {
            if (extraList.isEmpty()) {
                extraList = msg.extraList;
                bitField0 = (bitField0 & ~0x00002000);
            } else {
                if ((bitField0 & 0x00002000) != 0x00002000) {
                    extraList = new ArrayList<>(extraList);
                    bitField0 |= 0x00002000;
                }
                extraList.addAll(msg.extraList);
            }
        }
        if (!msg.aliasList.isEmpty()) {
            if (aliasList.isEmpty()) {
                aliasList = msg.aliasList;
                bitField0 = (bitField0 & ~0x00004000);
            } else {
                if ((bitField0 & 0x00004000) != 0x00004000) {
                    aliasList = new ArrayList<>(aliasList);
                    bitField0 |= 0x00004000;
                }
                aliasList.addAll(msg.aliasList);
            }
        }
        // timeoutMillis comes from message bit 0x8 and is recorded under builder bit 0x8000.
        if ((msg.bitField & 0x00000008) == 0x00000008) {
            bitField0 |= 0x00008000;
            timeoutMillis = msg.timeoutMillis;
        }
        if ((msg.bitField & 0x00000010) == 0x00000010) {
            ProtoBuf.Type otherConfig = msg.config;
            // A present, non-default config is merged field by field with the incoming one;
            // otherwise the incoming config replaces it. Either way the field is then marked
            // present.
            if ((bitField0 & 0x00010000) == 0x00010000 && config != ProtoBuf.Type.defaultInstance) {
                ProtoBuf.Type.Builder configBuilder = ProtoBuf.Type.newBuilder(config);
                configBuilder.mergeFrom(otherConfig);
                config = configBuilder.buildPartial();
            } else {
                config = otherConfig;
            }
            bitField0 |= 0x00010000;
        }
        if ((msg.bitField & 0x00000020) == 0x00000020) {
            bitField0 |= 0x00020000;
            retryCount = msg.retryCount;
        }
        if (!msg.headerList.isEmpty()) {
            if (headerList.isEmpty()) {
                headerList = msg.headerList;
                bitField0 = (bitField0 & ~0x00040000);
            } else {
                if ((bitField0 & 0x00040000) != 0x00040000) {
                    headerList = new ArrayList<>(headerList);
                    bitField0 |= 0x00040000;
                }
                headerList.addAll(msg.headerList);
            }
        }
        if (!msg.footerList.isEmpty()) {
            if (footerList.isEmpty()) {
                footerList = msg.footerList;
                bitField0 = (bitField0 & ~0x00080000);
            } else {
                if ((bitField0 & 0x00080000) != 0x00080000) {
                    footerList = new ArrayList<>(footerList);
                    bitField0 |= 0x00080000;
                }
                footerList.addAll(msg.footerList);
            }
        }
        if (!msg.cookieList.isEmpty()) {
            if (cookieList.isEmpty()) {
                cookieList = msg.cookieList;
                bitField0 = (bitField0 & ~0x00100000);
            } else {
                if ((bitField0 & 0x00100000) != 0x00100000) {
                    cookieList = new ArrayList<>(cookieList);
                    bitField0 |= 0x00100000;
                }
                cookieList.addAll(msg.cookieList);
            }
        }
        if ((msg.bitField & 0x00000040) == 0x00000040) {
            ProtoBuf.TypeTable otherSettings = msg.settings;
            if ((bitField0 & 0x00200000) == 0x00200000 && settings != ProtoBuf.TypeTable.defaultInstance) {
                ProtoBuf.TypeTable.Builder settingsBuilder = ProtoBuf.TypeTable.newBuilder(settings);
                settingsBuilder.mergeFrom(otherSettings);
                settings = settingsBuilder.buildPartial();
            } else {
                settings = otherSettings;
            }
            bitField0 |= 0x00200000;
        }
        if (!msg.ruleSet.isEmpty()) {
            if (ruleSet.isEmpty()) {
                ruleSet = msg.ruleSet;
                bitField0 = (bitField0 & ~0x00400000);
            } else {
                if ((bitField0 & 0x00400000) != 0x00400000) {
                    ruleSet = new ArrayList<>(ruleSet);
                    bitField0 |= 0x00400000;
                }
                ruleSet.addAll(msg.ruleSet);
            }
        }
        if ((msg.bitField & 0x00000080) == 0x00000080) {
            ProtoBuf.VersionRequirementTable otherExtension = msg.extension;
            if ((bitField0 & 0x00800000) == 0x00800000 && extension != ProtoBuf.VersionRequirementTable.defaultInstance) {
                // extension is merged through a RequirementLevelBuilder fed the current value and
                // then the incoming one, following the same merge-or-replace rule as config and
                // settings.
                RequirementLevelBuilder extensionBuilder = new RequirementLevelBuilder(2);
                extensionBuilder.mergeFrom(extension);
                extensionBuilder.mergeFrom(otherExtension);
                extension = extensionBuilder.buildPartial();
            } else {
                extension = otherExtension;
            }
            bitField0 |= 0x00800000;
        }
        // Extension fields and unknown fields are carried over last; unknown fields are
        // concatenated, with the builder's own coming first.
        mergeExtensionFields(msg);
        unknownFields = unknownFields.concat(msg.unknownFields);
    }
}
