/*
 * Builds, merges, copies and reads protobuf messages of one of three types picked by variant, with
 * the bit field, number and value slots shared by all three. For i17 and y27 the value is a list
 * kept copy-on-write: an incoming list is borrowed, copied into an ArrayList only when more items
 * must be appended, and frozen when a message is built. For g17 the value is an f17 merged through
 * d17. c, clone, d and e all work through the matching build and merge methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class MessageBuilder extends z83 {

    /**
     * 构建的消息种类：0为{@link i17}，1为{@link y27}，其余为{@link g17}
     */
    public final int variant;

    /**
     * Bit meanings differ by type. For i17 and g17, bit 1 means number is set; bit 2 means the
     * list is a private mutable copy for i17, or that a value is set for g17. For y27, bit 1 marks
     * a private mutable list and bit 2 means number is set.
     */
    public int bitField;
    /**
     * 其类型取决于{@link #variant}的值
     */
    public Object value = Collections.emptyList();


    /**
     * Starts at -1 and is copied into every built message whether or not its presence bit is set.
     */
    public int number = -1;

    public MessageBuilder(int variant) {
        super();
        this.variant = variant;
        // Variant 2 starts with f17.p. Variants 0 and 1 start with an empty immutable list, so the
        // first merge can borrow the other message's list instead of copying it.
        switch (variant) {
            case 1:
                value = Collections.emptyList();
                return;
            case 2:
                value = f17.p;
                return;
            default:
                value = Collections.emptyList();
        }
    }

    @Override
    public final l2 c() {
        switch (variant) {
            case 0:
                i17 first = buildFirst();
                // A message is returned only when its b() returns true; otherwise
                // UninitializedMessageException is thrown.
                if (first.b()) {
                    return first;
                }
                throw new UninitializedMessageException();
            case 1:
                y27 second = buildSecond();
                if (second.b()) {
                    return second;
                }
                throw new UninitializedMessageException();
            default:
                g17 third = buildThird();
                if (third.b()) {
                    return third;
                }
                throw new UninitializedMessageException();
        }
    }

    @Override
    public final Object clone() {
        switch (variant) {
            case 0:
                // The copy is made by building a message and merging it into a fresh builder. For
                // list variants the build also freezes this builder's list and clears its
                // ownership bit, so both builders share it read-only and each copies it before
                // appending.
                MessageBuilder firstCopy = new MessageBuilder(0);
                firstCopy.mergeFromFirst(buildFirst());
                return firstCopy;
            case 1:
                MessageBuilder secondCopy = new MessageBuilder(1);
                secondCopy.mergeFromSecond(buildSecond());
                return secondCopy;
            default:
                MessageBuilder thirdCopy = new MessageBuilder(2);
                thirdCopy.mergeFromThird(buildThird());
                return thirdCopy;
        }
    }

    @Override
    public final au7 d(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        switch (variant) {
            case 0:
                i17 firstPartial = null;
                try {
                    try {
                        i17 parsed = (i17) i17.h.b(input, extensionRegistry);
                        mergeFromFirst(parsed);
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        firstPartial = (i17) e.getUnfinishedMessage();
                        throw e;
                    }
                } finally {
                    if (firstPartial != null) {
                        mergeFromFirst(firstPartial);
                    }
                }
            case 1:
                y27 secondPartial = null;
                try {
                    try {
                        y27 parsed = (y27) y27.h.b(input, extensionRegistry);
                        mergeFromSecond(parsed);
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        secondPartial = (y27) e.getUnfinishedMessage();
                        throw e;
                    }
                } finally {
                    if (secondPartial != null) {
                        mergeFromSecond(secondPartial);
                    }
                }
            default:
                g17 thirdPartial = null;
                try {
                    try {
                        g17 parsed = (g17) g17.h.b(input, extensionRegistry);
                        mergeFromThird(parsed);
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        thirdPartial = (g17) e.getUnfinishedMessage();
                        throw e;
                    }
                } finally {
                    if (thirdPartial != null) {
                        mergeFromThird(thirdPartial);
                    }
                }
        }
    }

    @Override
    public final z83 e(e93 message) {
        switch (variant) {
            case 0:
                mergeFromFirst((i17) message);
                return this;
            case 1:
                mergeFromSecond((y27) message);
                return this;
            default:
                mergeFromThird((g17) message);
                return this;
        }
    }

    public final g17 buildThird() {
        int newBitField;
        g17 result = new g17(this);
        int from_bitField = bitField;
        newBitField = 1;
        // Bit 1 (number set) and bit 2 (value set) are copied into the message's bits. For
        // example, builder bits 3 give message bits 3, and bits 2 give 2.
        if ((from_bitField & 1) != 1) {
            newBitField = 0;
        }
        result.c = number;
        if ((from_bitField & 2) == 2) {
            newBitField |= 2;
        }
        result.d = (f17) value;
        result.b = newBitField;
        return result;
    }

    public final i17 buildFirst() {
        int newBitField;
        i17 result = new i17(this);
        int from_bitField = bitField;
        newBitField = 1;
        if ((from_bitField & 1) != 1) {
            newBitField = 0;
        }
        result.c = number;
        if ((from_bitField & 2) == 2) {
            // An owned mutable list is frozen before the message gets it and the ownership bit is
            // cleared, so a later merge copies the list instead of changing the built message's
            // list.
            value = Collections.unmodifiableList((List) value);
            bitField &= ~2;
        }
        result.d = (List) value;
        result.b = newBitField;
        return result;
    }

    public final y27 buildSecond() {
        y27 result = new y27(this);
        int from_bitField = bitField;
        int newBitField = 1;
        // Here bit 1 is the ownership flag and bit 2 the number flag, the reverse of buildFirst.
        // Builder bits 2 give message bits 1.
        if ((from_bitField & 1) == 1) {
            value = Collections.unmodifiableList((List) value);
            bitField &= ~1;
        }
        result.c = (List) value;
        if ((from_bitField & 2) != 2) {
            newBitField = 0;
        }
        result.d = number;
        result.b = newBitField;
        return result;
    }

    public final void mergeFromThird(g17 other) {
        if (other == g17.g) {
            return;
        }
        int otherBits = other.b;
        if ((otherBits & 1) == 1) {
            int otherNumber = other.c;
            bitField |= 1;
            number = otherNumber;
        }
        if ((otherBits & 2) == 2) {
            f17 otherValue = other.d;
            f17 current;
            // When a value other than f17.p is already set, the two are combined through a d17
            // builder, current value first. Otherwise the incoming value replaces it.
            if ((bitField & 2) == 2 && (current = (f17) value) != f17.p) {
                d17 builder = d17.g();
                builder.h(current);
                builder.h(otherValue);
                value = builder.f();
            } else {
                value = otherValue;
            }
            bitField |= 2;
        }
        a = a.d(other.a);
    }

    public final void mergeFromFirst(i17 other) {
        if (other == i17.g) {
            return;
        }
        if ((other.b & 1) == 1) {
            int otherNumber = other.c;
            bitField |= 1;
            number = otherNumber;
        }
        // An empty incoming list is skipped. If this builder's list is empty, the incoming list is
        // borrowed as it is and marked not owned. Otherwise a list that is not owned is first
        // copied into an ArrayList and then extended, so a borrowed list is never appended to
        // here.
        if (!other.d.isEmpty()) {
            if (((List) this.value).isEmpty()) {
                value = other.d;
                bitField &= ~2;
            } else {
                if ((bitField & 2) != 2) {
                    value = new ArrayList<>((List) value);
                    bitField |= 2;
                }
                ((List) value).addAll(other.d);
            }
        }
        a = a.d(other.a);
    }

    public final void mergeFromSecond(y27 other) {
        if (other == y27.g) {
            return;
        }
        // Follows the same borrow-or-copy rule as mergeFromFirst, with bit 1 as the ownership
        // flag. For example, an owned list [a] merged with an incoming [b, c] becomes [a, b, c].
        if (!other.c.isEmpty()) {
            if (((List) value).isEmpty()) {
                value = other.c;
                bitField &= ~1;
            } else {
                if ((bitField & 1) != 1) {
                    value = new ArrayList<>((List) value);
                    bitField |= 1;
                }
                ((List) value).addAll(other.c);
            }
        }
        // The incoming message's bit 1 means its number is set; it maps to this builder's bit 2.
        if ((other.b & 1) == 1) {
            int otherNumber = other.d;
            bitField |= 2;
            number = otherNumber;
        }
        a = a.d(other.a);
    }
}
