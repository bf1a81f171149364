/*
 * Builds and merges ProtoBuf.Expression messages in protobuf-lite style. In bits, 0x01 to 0x10
 * record which of first, second, mode, settings and third are set. Bits 0x20 and 0x40 record that
 * items or extras is a mutable list owned by this builder. mergeMessage copies the set fields and
 * appends the lists, buildPartial moves fields and presence flags into a new message, and build
 * also requires the result to be initialized. newBuilder supplies the non-null defaults that
 * mergeMessage relies on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class MessageBuilder3 extends BaseFunctionTask {
    public int bits;

    public int first;
    public int second;
    public Mode mode;
    public Settings settings;
    public int third;
    public List items;
    public List extras;

    public static MessageBuilder3 newBuilder() {
        MessageBuilder3 builder = new MessageBuilder3();
        builder.mode = Mode.TRUE;
        builder.settings = Settings.DEFAULT_INSTANCE;
        builder.items = Collections.emptyList();
        builder.extras = Collections.emptyList();
        return builder;
    }

    @Override
    public final MessageLite build() {
        // Throws CoroutineException when isInitialized reports a missing required part.
        ProtoBuf.Expression result = buildPartial();
        if (!result.isInitialized()) {
            throw new CoroutineException();
        }
        return result;
    }

    public final ProtoBuf.Expression buildPartial() {
        // Copies every field whether set or not; to_bits carries only the five presence flags, so
        // an unset field still holds the builder's value but reads as absent.
        ProtoBuf.Expression result = new ProtoBuf.Expression(this);
        int from_bits = bits;
        int to_bits = 0;
        if ((from_bits & 0x00000001) == 0x00000001) {
            to_bits |= 0x00000001;
        }
        result.first = first;
        if ((from_bits & 0x00000002) == 0x00000002) {
            to_bits |= 0x00000002;
        }
        result.second = second;
        if ((from_bits & 0x00000004) == 0x00000004) {
            to_bits |= 0x00000004;
        }
        result.mode = mode;
        if ((from_bits & 0x00000008) == 0x00000008) {
            to_bits |= 0x00000008;
        }
        result.settings = settings;
        if ((from_bits & 0x00000010) == 0x00000010) {
            to_bits |= 0x00000010;
        }
        result.third = third;
        // Freezes the builder-owned list before the message shares it and clears 0x20, so a later
        // merge copies the list instead of changing the message's list.
        if ((bits & 0x00000020) == 0x00000020) {
            items = Collections.unmodifiableList(items);
            bits = (bits & ~0x00000020);
        }
        result.items = items;
        if ((bits & 0x00000040) == 0x00000040) {
            extras = Collections.unmodifiableList(extras);
            bits = (bits & ~0x00000040);
        }
        result.extras = extras;
        result.bits = to_bits;
        return result;
    }

    @Override
    public final Object clone() {
        // Copies by building a partial message and merging it into a fresh builder; the frozen
        // lists are shared until either builder appends, and appending copies them first.
        MessageBuilder3 builder = newBuilder();
        builder.mergeMessage(buildPartial());
        return builder;
    }

    @Override
    public final BaseTask mergeFrom(
            CodedInputStream input,
            KeyMap extensionRegistry)
            throws InvalidProtocolBufferException {
        // On a parse failure, the exception's unfinished message is still merged in the finally
        // block before the exception propagates.
        ProtoBuf.Expression parsedMessage = null;
        try {
            parsedMessage = (ProtoBuf.Expression) ProtoBuf.Expression.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ProtoBuf.Expression) e.unfinishedMessage;
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeMessage(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public final BaseFunctionTask withTransform(GeneratedMessageLite other) {
        // The cast throws ClassCastException for any other message type.
        mergeMessage((ProtoBuf.Expression) other);
        return this;
    }

    public final void mergeMessage(ProtoBuf.Expression other) {
        // Merging the default instance changes nothing, so the identity check returns at once.
        if (other == ProtoBuf.Expression.DEFAULT_INSTANCE) {
            return;
        }
        int otherBits = other.bits;
        if ((otherBits & 0x00000001) == 0x00000001) {
            bits |= 0x00000001;
            first = other.first;
        }
        if ((otherBits & 0x00000002) == 0x00000002) {
            bits |= 0x00000002;
            second = other.second;
        }
        if ((otherBits & 0x00000004) == 0x00000004) {
            Mode otherMode = other.mode;
            // A set mode that is null throws NullPointerException before this field changes;
            // fields merged earlier in this call stay merged.
            Objects.requireNonNull(otherMode);
            bits |= 0x00000004;
            mode = otherMode;
        }
        if ((otherBits & 0x00000008) == 0x00000008) {
            Settings otherSettings = other.settings;
            // The settings are merged field by field only when the builder already has non-default
            // settings of its own; otherwise the incoming settings replace them.
            if (((bits & 0x00000008) == 0x00000008) &&
                    settings != Settings.DEFAULT_INSTANCE) {
                SettingsBuilder settingsBuilder = Settings.newBuilder(settings);
                settingsBuilder.mergeFrom(otherSettings);
                settings = settingsBuilder.build();
            } else {
                settings = otherSettings;
            }
            bits |= 0x00000008;
        }
        if ((otherBits & 0x00000010) == 0x00000010) {
            bits |= 0x00000010;
            third = other.third;
        }
        if (!other.items.isEmpty()) {
            // An empty builder list adopts the other message's list without copying and is marked
            // as not owned. A non-empty list is copied once into an ArrayList, flagged 0x20, then
            // appended; for example [a] merged with [b, c] becomes a new list [a, b, c].
            if (items.isEmpty()) {
                items = other.items;
                bits = (bits & ~0x00000020);
            } else {
                if ((bits & 0x00000020) != 0x00000020) {
                    items = new ArrayList<>(items);
                    bits |= 0x00000020;
                }
                items.addAll(other.items);
            }
        }
        if (!other.extras.isEmpty()) {
            if (extras.isEmpty()) {
                extras = other.extras;
                bits = (bits & ~0x00000040);
            } else {
                if ((bits & 0x00000040) != 0x00000040) {
                    extras = new ArrayList<>(extras);
                    bits |= 0x00000040;
                }
                extras.addAll(other.extras);
            }
        }
        // The other message's unknown fields go after the builder's own.
        unknownFields = unknownFields.concat(other.unknownFields);
    }
}
