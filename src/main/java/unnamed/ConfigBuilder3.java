/*
 * Protobuf-lite builder for Kotlin metadata ProtoBuf.TypeAlias messages. When a scalar or message
 * field is set, a bit in bitField records it. The three list fields use their bit instead to mark
 * that the builder owns a private mutable copy. mergeFrom folds in another message or a parsed
 * stream, buildPartial snapshots the fields into a message and freezes the lists, and build adds
 * the isInitialized check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableBuilder;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class ConfigBuilder3 extends ExtendableBuilder {
    /**
     * Builder bits: 1 mode, 2 flags, 4 items owned, 8 first, 16 count, 32 second, 64 index, 128
     * patterns owned, 256 extras owned.
     */
    public int bitField;
    public int mode;
    public int flags;
    public List items;
    public ProtoBuf.Type first;
    public int count;
    public ProtoBuf.Type second;
    public int index;
    public List patterns;
    public List extras;

    public static ConfigBuilder3 newBuilder() {
        ConfigBuilder3 t = new ConfigBuilder3();
        // mode starts at 6 but its set bit stays clear, so a built message carries 6 without
        // marking mode as present.
        t.mode = 6;
        t.items = Collections.emptyList();
        t.first = ProtoBuf.Type.DEFAULT_INSTANCE;
        t.second = ProtoBuf.Type.DEFAULT_INSTANCE;
        t.patterns = Collections.emptyList();
        t.extras = Collections.emptyList();
        return t;
    }

    @Override
    public final ProtoMessage build() {
        ProtoBuf.TypeAlias message = buildPartial();
        if (message.isInitialized()) {
            return message;
        }
        // Thrown when isInitialized reports false on the partial message.
        throw new CoroutineException();
    }

    @Override
    public final Object clone() {
        ConfigBuilder3 copy = newBuilder();
        // The copy shares the lists frozen by buildPartial; with their owned bits cleared, either
        // builder copies a list before it next appends to it.
        copy.mergeFrom(buildPartial());
        return copy;
    }

    @Override
    public final BaseTask mergeFrom(CodedInputStream input, KeyMap extensionRegistry) throws InvalidProtocolBufferException {
        ProtoBuf.TypeAlias message = null;
        try {
            // If parsing fails part-way, the catch keeps the partly read message and the finally
            // merges it before the exception propagates, so fields read before the error are kept.
            // On success, message stays null and the finally does nothing.
            ProtoBuf.TypeAlias parsed = (ProtoBuf.TypeAlias) ProtoBuf.TypeAlias.PARSER.parsePartialFrom(input, extensionRegistry);
            mergeFrom(parsed);
            return this;
        } catch (InvalidProtocolBufferException e) {
            message = (ProtoBuf.TypeAlias) e.unfinishedMessage;
            throw e;
        } finally {
            if (message != null) {
                mergeFrom(message);
            }
        }
    }

    @Override
    public final GeneratedMessageLite.Builder withTransform(GeneratedMessageLite message) {
        // Throws ClassCastException for any message that isn't a TypeAlias.
        mergeFrom((ProtoBuf.TypeAlias) message);
        return this;
    }

    public final ProtoBuf.TypeAlias buildPartial() {
        ProtoBuf.TypeAlias result = new ProtoBuf.TypeAlias(this);
        int build = this.bitField;
        // The message has its own bit layout: builder bits 1, 2, 8, 16, 32 and 64 become message
        // bits 1, 2, 4, 8, 16 and 32, and list fields get no message bit.
        int copyBitField = 1;
        if ((build & 1) != 1) {
            copyBitField = 0;
        }
        result.mode = this.mode;
        if ((build & 2) == 2) {
            copyBitField |= 2;
        }
        result.flags = this.flags;
        // Freezing the owned list and clearing bit 4 hands the list to the message, so the builder
        // must copy it before changing it again.
        if ((build & 4) == 4) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -5;
        }
        result.items = this.items;
        if ((build & 8) == 8) {
            copyBitField |= 4;
        }
        result.first = this.first;
        if ((build & 16) == 16) {
            copyBitField |= 8;
        }
        result.count = this.count;
        if ((build & 32) == 32) {
            copyBitField |= 16;
        }
        result.second = this.second;
        if ((build & 64) == 64) {
            copyBitField |= 32;
        }
        result.index = this.index;
        if ((this.bitField & 128) == 128) {
            this.patterns = Collections.unmodifiableList(this.patterns);
            this.bitField &= -129;
        }
        result.patterns = this.patterns;
        if ((this.bitField & 256) == 256) {
            this.extras = Collections.unmodifiableList(this.extras);
            this.bitField &= -257;
        }
        result.extras = this.extras;
        result.bitField = copyBitField;
        return result;
    }

    public final void mergeFrom(ProtoBuf.TypeAlias other) {
        // The shared default instance is skipped outright, including its extensions and unknown
        // fields.
        if (other == ProtoBuf.TypeAlias.DEFAULT_INSTANCE) {
            return;
        }
        int i = other.bitField;
        if ((i & 1) == 1) {
            int i2 = other.mode;
            this.bitField |= 1;
            this.mode = i2;
        }
        if ((i & 2) == 2) {
            int i3 = other.flags;
            this.bitField |= 2;
            this.flags = i3;
        }
        // An empty builder list just shares the other list and clears its owned bit. Otherwise the
        // builder takes an owned ArrayList copy once, then appends; e.g. [a] merged with [b, c]
        // gives [a, b, c].
        if (!other.items.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = other.items;
                this.bitField &= -5;
            } else {
                if ((this.bitField & 4) != 4) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 4;
                }
                this.items.addAll(other.items);
            }
        }
        if ((other.bitField & 4) == 4) {
            ProtoBuf.Type value = other.first;
            ProtoBuf.Type currentFirst;
            // An unset or default first is replaced outright; a set one is merged field by field
            // through a Type builder.
            if ((this.bitField & 8) != 8 || (currentFirst = this.first) == ProtoBuf.Type.DEFAULT_INSTANCE) {
                this.first = value;
            } else {
                ItemsBuilder b = ProtoBuf.Type.newBuilder(currentFirst);
                b.mergeFrom(value);
                this.first = b.buildPartial();
            }
            this.bitField |= 8;
        }
        int i4 = other.bitField;
        if ((i4 & 8) == 8) {
            int i5 = other.count;
            this.bitField |= 16;
            this.count = i5;
        }
        if ((i4 & 16) == 16) {
            ProtoBuf.Type value2 = other.second;
            ProtoBuf.Type currentSecond;
            if ((this.bitField & 32) != 32 || (currentSecond = this.second) == ProtoBuf.Type.DEFAULT_INSTANCE) {
                this.second = value2;
            } else {
                ItemsBuilder b2 = ProtoBuf.Type.newBuilder(currentSecond);
                b2.mergeFrom(value2);
                this.second = b2.buildPartial();
            }
            this.bitField |= 32;
        }
        int i6 = other.bitField;
        if ((i6 & 32) == 32) {
            int i7 = other.index;
            this.bitField |= 64;
            this.index = i7;
        }
        if (!other.patterns.isEmpty()) {
            if (this.patterns.isEmpty()) {
                this.patterns = other.patterns;
                this.bitField &= -129;
            } else {
                if ((this.bitField & 128) != 128) {
                    this.patterns = new ArrayList(this.patterns);
                    this.bitField |= 128;
                }
                this.patterns.addAll(other.patterns);
            }
        }
        if (!other.extras.isEmpty()) {
            if (this.extras.isEmpty()) {
                this.extras = other.extras;
                this.bitField &= -257;
            } else {
                if ((this.bitField & 256) != 256) {
                    this.extras = new ArrayList(this.extras);
                    this.bitField |= 256;
                }
                this.extras.addAll(other.extras);
            }
        }
        super.mergeExtensions(other);
        // Unknown fields from both sides are kept, this builder's first.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }
}
