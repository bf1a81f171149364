/*
 * Builder for a ProtoBuf.Type message that records which fields were set in its own bitField and
 * copies them into the message on build. Builder presence bits sit one position higher than the
 * message's, because builder bit 1 marks that items is a private mutable copy rather than a list
 * shared with a message. mergeFrom copies set scalars, appends list items and merges nested types
 * recursively. build rejects uninitialized results.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class ItemsBuilder extends ExtendableBuilder {
    /**
     * Value 1 means items is this builder's own ArrayList; values 2 through 8192 mark enabled
     * through limit as set, in declaration order.
     */
    public int bitField;
    /**
     * Starts as the shared immutable empty list and is copied into an ArrayList before the first
     * append.
     */
    public List items = Collections.emptyList();
    public boolean enabled;
    public int count;
    public ProtoBuf.Type first;
    public int width;
    public int height;
    public int radius;
    public int padding;
    public int margin;
    public ProtoBuf.Type second;
    public int gravity;
    public ProtoBuf.Type third;
    public int offset;
    public int limit;

    /**
     * Nested type fields start at the default instance rather than null; mergeFrom compares
     * against it by identity to choose between replacing and merging.
     */
    public static ItemsBuilder newBuilder() {
        ItemsBuilder builder = new ItemsBuilder();
        ProtoBuf.Type empty = ProtoBuf.Type.defaultInstance;
        builder.first = empty;
        builder.second = empty;
        builder.third = empty;
        return builder;
    }

    @Override
    public final CacheKeyHolder build() {
        ProtoBuf.Type result = buildPartial();
        if (!result.isInitialized()) {
            throw new CoroutineException();
        }
        return result;
    }

    @Override
    public final Object clone() {
        // buildPartial also freezes this builder's items, so both this builder and the clone copy
        // the list before their next append.
        return newBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final BaseTask mergeFrom(MessageInput input, KeyMap extensionRegistry) throws InvalidProtocolBufferException {
        ProtoBuf.Type partial = null;
        try {
            try {
                ProtoBuf.Type parsed = (ProtoBuf.Type) ProtoBuf.Type.parser.parsePartialFrom(input, extensionRegistry);
                mergeFrom(parsed);
                return this;
            } catch (InvalidProtocolBufferException e) {
                partial = (ProtoBuf.Type) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            if (partial != null) {
                mergeFrom(partial);
            }
            throw th;
        }
    }

    @Override
    public final BaseFunctionTask withTransform(MessageBase message) {
        return mergeFrom((ProtoBuf.Type) message);
    }

    /**
     * Each message bit is the builder bit shifted down by one. For example, builder bitField 0b110
     * (enabled and count set) gives message bitField 0b011.
     */
    public final ProtoBuf.Type buildPartial() {
        ProtoBuf.Type result = new ProtoBuf.Type(this);
        int from_bitField = this.bitField;
        int to_bitField = 0;
        // Wraps items read-only and clears bit 1, handing the list to the message, so a later
        // append in this builder copies instead of mutating the message's list.
        if ((from_bitField & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -2;
        }
        // Every field is copied whether set or not; only the message bitField tells which ones
        // count.
        result.items = this.items;
        if ((from_bitField & 2) == 2) {
            to_bitField = 0 | 1;
        }
        result.enabled = this.enabled;
        if ((from_bitField & 4) == 4) {
            to_bitField |= 2;
        }
        result.count = this.count;
        if ((from_bitField & 8) == 8) {
            to_bitField |= 4;
        }
        result.first = this.first;
        if ((from_bitField & 16) == 16) {
            to_bitField |= 8;
        }
        result.width = this.width;
        if ((from_bitField & 32) == 32) {
            to_bitField |= 16;
        }
        result.height = this.height;
        if ((from_bitField & 64) == 64) {
            to_bitField |= 32;
        }
        result.radius = this.radius;
        if ((from_bitField & 128) == 128) {
            to_bitField |= 64;
        }
        result.padding = this.padding;
        if ((from_bitField & 256) == 256) {
            to_bitField |= 128;
        }
        result.margin = this.margin;
        if ((from_bitField & 512) == 512) {
            to_bitField |= 256;
        }
        result.second = this.second;
        if ((from_bitField & 1024) == 1024) {
            to_bitField |= 512;
        }
        result.gravity = this.gravity;
        if ((from_bitField & 2048) == 2048) {
            to_bitField |= 1024;
        }
        result.third = this.third;
        if ((from_bitField & 4096) == 4096) {
            to_bitField |= 2048;
        }
        result.offset = this.offset;
        if ((from_bitField & 8192) == 8192) {
            to_bitField |= 4096;
        }
        result.limit = this.limit;
        result.bitField = to_bitField;
        return result;
    }

    public final ItemsBuilder mergeFrom(ProtoBuf.Type other) {
        // Merging the default instance is a no-op, checked by identity.
        if (other == ProtoBuf.Type.defaultInstance) {
            return this;
        }
        // An empty builder list adopts other's list directly; otherwise a private copy is made
        // once and other's items are appended to it.
        if (!other.items.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = other.items;
                this.bitField &= -2;
            } else {
                if ((this.bitField & 1) != 1) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 1;
                }
                this.items.addAll(other.items);
            }
        }
        // Scalars are overwritten only when set in other, so unset fields in other never clear
        // existing values.
        if ((other.bitField & 1) == 1) {
            boolean value = other.enabled;
            this.bitField |= 2;
            this.enabled = value;
        }
        if ((other.bitField & 2) == 2) {
            int value2 = other.count;
            this.bitField |= 4;
            this.count = value2;
        }
        if ((other.bitField & 4) == 4) {
            ProtoBuf.Type value3 = other.first;
            // A nested type that is already set and non-default is merged field by field through
            // its own builder; otherwise the incoming value replaces it outright.
            if ((this.bitField & 8) == 8 && this.first != ProtoBuf.Type.defaultInstance) {
                this.first = ProtoBuf.Type.newBuilder(this.first).mergeFrom(value3).buildPartial();
            } else {
                this.first = value3;
            }
            this.bitField |= 8;
        }
        if ((other.bitField & 8) == 8) {
            int value4 = other.width;
            this.bitField |= 16;
            this.width = value4;
        }
        if (other.hasHeight()) {
            int value5 = other.height;
            this.bitField |= 32;
            this.height = value5;
        }
        if ((other.bitField & 32) == 32) {
            int value6 = other.radius;
            this.bitField |= 64;
            this.radius = value6;
        }
        if ((other.bitField & 64) == 64) {
            int value7 = other.padding;
            this.bitField |= 128;
            this.padding = value7;
        }
        if ((other.bitField & 128) == 128) {
            int value8 = other.margin;
            this.bitField |= 256;
            this.margin = value8;
        }
        if ((other.bitField & 256) == 256) {
            ProtoBuf.Type value9 = other.second;
            if ((this.bitField & 512) == 512 && this.second != ProtoBuf.Type.defaultInstance) {
                this.second = ProtoBuf.Type.newBuilder(this.second).mergeFrom(value9).buildPartial();
            } else {
                this.second = value9;
            }
            this.bitField |= 512;
        }
        if ((other.bitField & 512) == 512) {
            int value10 = other.gravity;
            this.bitField |= 1024;
            this.gravity = value10;
        }
        if ((other.bitField & 1024) == 1024) {
            ProtoBuf.Type value11 = other.third;
            if ((this.bitField & 2048) == 2048 && this.third != ProtoBuf.Type.defaultInstance) {
                this.third = ProtoBuf.Type.newBuilder(this.third).mergeFrom(value11).buildPartial();
            } else {
                this.third = value11;
            }
            this.bitField |= 2048;
        }
        if ((other.bitField & 2048) == 2048) {
            int value12 = other.offset;
            this.bitField |= 4096;
            this.offset = value12;
        }
        if ((other.bitField & 4096) == 4096) {
            int value13 = other.limit;
            this.bitField |= 8192;
            this.limit = value13;
        }
        // Extensions and unknown fields from other are appended, so repeated merges accumulate
        // unknown data.
        mergeExtensions(other);
        unknownFields = unknownFields.concat(other.unknownFields);
        return this;
    }
}
