/*
 * Builds an ItemListMessage with two lists, items and numbers, by merging messages into it. While
 * the builder's own list is empty, a merge adopts the incoming non-empty list as is. Otherwise the
 * merge copies the builder's list into a private ArrayList once and then appends. Bit 1 of
 * bitField marks items as privately owned, and bit 2 does the same for numbers. buildPartial hands
 * the lists to the message, first wrapping owned lists as unmodifiable and clearing their bits, so
 * a later merge makes a fresh copy and leaves the built message unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public final class ListPairBuilder extends BaseFunctionTask {
    public int bitField;
    public List firstList;
    public List secondList;

    public static ListPairBuilder newBuilder() {
        ListPairBuilder builder = new ListPairBuilder();
        // Empty lists rather than null, so the isEmpty checks in mergeFromImpl work from the
        // start.
        builder.firstList = Collections.emptyList();
        builder.secondList = Collections.emptyList();
        return builder;
    }

    @Override
    public final BaseFunctionTask withTransform(GeneratedMessageLite abstractMessage) {
        mergeFromImpl((ItemListMessage) abstractMessage);
        return this;
    }

    @Override
    public final BaseTask parseFrom(CodedInputStream codedInputStream, KeyMap keyMap) throws InvalidProtocolBufferException {
        ItemListMessage unfinished = null;
        ItemListMessage parsed;
        try {
            try {
                parsed = (ItemListMessage) ItemListMessage.PARSER.parsePartialFrom(codedInputStream, keyMap);
            } catch (InvalidProtocolBufferException e) {
                unfinished = (ItemListMessage) e.unfinishedMessage;
                // The partly read message is captured before rethrowing, so the outer handler can
                // merge it.
                throw e;
            }
        } catch (Throwable th) {
            // keep whatever was read before the failure
            if (unfinished != null) {
                mergeFromImpl(unfinished);
            }
            throw th;
        }
        mergeFromImpl(parsed);
        return this;
    }

    @Override
    public final Object clone() {
        ListPairBuilder builder = newBuilder();
        // Since buildPartial clears the ownership bits, both builders then share the same
        // unmodifiable lists, and each copies them before its next append.
        builder.mergeFromImpl(buildPartial());
        return builder;
    }

    @Override
    public final MessageLite build() {
        ItemListMessage result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        // Thrown when the built message reports that it is not initialized. buildPartial skips
        // this check.
        throw new CoroutineException();
    }

    public final ItemListMessage buildPartial() {
        ItemListMessage result = new ItemListMessage(this);
        if ((bitField & 1) == 1) {
            this.firstList = Collections.unmodifiableList(this.firstList);
            // Clearing bit 1 records that the list is now shared with the message and must be
            // copied before the next append.
            this.bitField &= -2;
        }
        result.items = this.firstList;
        if ((bitField & 2) == 2) {
            this.secondList = Collections.unmodifiableList(this.secondList);
            this.bitField &= -3;
        }
        result.numbers = this.secondList;
        return result;
    }

    public final void mergeFromImpl(ItemListMessage itemListMessage) {
        // Merging the default instance changes nothing, so it returns early.
        if (itemListMessage == ItemListMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!itemListMessage.items.isEmpty()) {
            if (this.firstList.isEmpty()) {
                this.firstList = itemListMessage.items;
                // The adopted list belongs to the merged message, so its bit is cleared and a
                // later append copies it first.
                this.bitField &= -2;
            } else {
                if ((bitField & 1) != 1) {
                    this.firstList = new ArrayList(this.firstList);
                    this.bitField |= 1;
                }
                this.firstList.addAll(itemListMessage.items);
            }
        }
        if (!itemListMessage.numbers.isEmpty()) {
            if (this.secondList.isEmpty()) {
                this.secondList = itemListMessage.numbers;
                this.bitField &= -3;
            } else {
                if ((bitField & 2) != 2) {
                    this.secondList = new ArrayList(this.secondList);
                    this.bitField |= 2;
                }
                this.secondList.addAll(itemListMessage.numbers);
            }
        }
        // Unknown fields from the merged message are kept as well.
        unknownFields = unknownFields.merge(itemListMessage.unknownFields);
    }

}
