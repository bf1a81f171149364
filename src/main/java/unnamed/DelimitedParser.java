/*
 * Reads one length-delimited message from a byte stream. A base-128 varint gives the message size,
 * the following input is wrapped with that size, and the message is parsed from it and then
 * checked. End of stream before the first byte returns null. A truncated or over-long prefix or an
 * IOException becomes InvalidProtocolBufferException. A bad final tag or a failed completeness
 * check also becomes InvalidProtocolBufferException, with the partial message attached.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

/**
 * Parser base that reads a varint length prefix and then parses a message of that length.
 */
public abstract class DelimitedParser implements hq6 {
    static {
        // triggers KeyMap's class initialization
        int initMarker = KeyMap.initMarker;
    }

    public final CacheKeyHolder parseDelimitedFrom(
            ByteArrayInputStream input, KeyMap extensionRegistry)
            throws InvalidProtocolBufferException {
        int size;
        try {
            // A first byte below 0x80 is the whole size, so sizes 0 to 127 skip the loop.
            size = input.read();
            if (size == -1) {
                return null;
            }
            if ((size & 0x80) != 0) {
                // the length prefix continues as a base-128 varint
                size &= 0x7f;
                int shift = 7;
                varint:
                while (true) {
                    // After the bytes at shifts 7, 14, 21 and 28, shift reaches 35. Up to five
                    // more bytes (shift 35 to 63) are consumed, for a 10-byte varint at most, and
                    // a tenth byte that still has its high bit set is malformed.
                    if (shift >= 32) {
                        // bytes beyond 32 bits are read and dropped
                        for (; shift < 64; shift += 7) {
                            int next = input.read();
                            if (next == -1) {
                                throw InvalidProtocolBufferException.b();
                            }
                            if ((next & 0x80) == 0) {
                                break varint;
                            }
                        }
                        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
                    }
                    int next = input.read();
                    if (next == -1) {
                        throw InvalidProtocolBufferException.b();
                    }
                    // Example: bytes 0xAC 0x02 give 0x2C | (0x02 << 7) = 44 + 256 = 300.
                    size |= (next & 0x7f) << shift;
                    if ((next & 0x80) == 0) {
                        break;
                    }
                    shift += 7;
                }
            }
        } catch (IOException var7) {
            throw new InvalidProtocolBufferException(var7.getMessage());
        }

        LengthLimitedInputStream limitedInput = new LengthLimitedInputStream(input, size);
        CodedInputStream codedInput = new CodedInputStream(limitedInput);
        // The parse reads from the coded stream built on the size-wrapped input, not directly from
        // input.
        e93 message = ((c17) this).b(codedInput, extensionRegistry);

        try {
            // checkLastTagWas(0) throws when parsing stopped on a nonzero tag instead of at end of
            // data, and the partial message is attached before rethrowing.
            codedInput.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            e.setUnfinishedMessage(message);
            throw e;
        }
        // When the parsed message is non-null and its b() returns false, only
        // UninitializedMessageException's text is reused, inside an InvalidProtocolBufferException
        // carrying the partial message.
        if (message != null && !message.b()) {
            Throwable uninitialized = new UninitializedMessageException();
            InvalidProtocolBufferException e = new InvalidProtocolBufferException(uninitialized.getMessage());
            e.setUnfinishedMessage(message);
            throw e;
        }
        return message;
    }
}
