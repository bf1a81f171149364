/*
 * Holds a term as a slice (array, offset, length) of a byte array. It can be built from raw bytes
 * or from text encoded strictly as UTF-8. toString decodes the slice strictly and falls back to a
 * hex listing when the bytes are not valid UTF-8. DSerializer maps a value to and from a JSON
 * string through those same two conversions.
 */
package com.hihonor.smartsearch.dev.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public class TermBytes implements JsonSerializable {
    private static final long serialVersionUID = 0L;
    public static final byte[] EMPTY_BYTES = new byte[0];
    private final byte[] bytes;

    private final int offset;

    private final int length;

    public TermBytes(byte[] bytes) {
        // Covers the whole array; a null array throws on bytes.length.
        this(bytes, 0, bytes.length);
    }

    public TermBytes(CharSequence chars) {
        CharsetEncoder enc = StandardCharsets.UTF_8.newEncoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);

        // If encoding fails, for example on an unpaired surrogate, the catch leaves these
        // defaults, so the result is an empty slice.
        byte[] tmpBytes = EMPTY_BYTES;
        int tmpOffset = 0;
        int tmpLength = 0;
        try {
            ByteBuffer encoded = enc.encode(CharBuffer.wrap(chars));
            tmpBytes = encoded.array();
            tmpOffset = encoded.arrayOffset();
            // the backing array may be larger than the encoded content
            tmpLength = encoded.remaining();
        } catch (CharacterCodingException ignored) {
        }
        bytes = tmpBytes;
        offset = tmpOffset;
        this.length = tmpLength;
    }

    public TermBytes(byte[] bytes, int offset, int length) {
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Tests the whole backing array, not the slice length. A zero-length slice over a non-empty
     * array therefore reports false.
     */
    public boolean isEmpty() {
        return bytes.length == 0;
    }

    /**
     * Lists each slice byte in lowercase hex without zero padding. The & 0xff maps negative bytes
     * into 0..255, so bytes 0x41, 0x0A and -1 give "[41 a ff]".
     */
    public String toByteString() {
        StringBuilder stringBuilder = new StringBuilder("[");
        int i = offset;
        for (int end = offset + length; i < end; i++) {
            if (i > offset) {
                stringBuilder.append(' ');
            }
            stringBuilder.append(Integer.toHexString(bytes[i] & 0xff));
        }
        stringBuilder.append(']');
        return stringBuilder.toString();
    }

    @Override
    public String toString() {
        // Strict decoding makes invalid sequences throw instead of producing replacement
        // characters, which is what triggers the hex fallback.
        CharsetDecoder dec = StandardCharsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        try {
            return dec.decode(ByteBuffer.wrap(bytes, offset, length)).toString();
        } catch (CharacterCodingException e) {
            return toByteString();
        }
    }


    public static class DSerializer implements JsonSerializer<TermBytes>, JsonDeserializer<TermBytes> {

        @Override
        public TermBytes deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A JSON string that cannot be encoded yields an empty TermBytes, not an exception.
            return new TermBytes(json.getAsString());
        }

        @Override
        public JsonElement serialize(TermBytes src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes the decoded text, or the hex form when decoding fails, so a round trip of
            // non-UTF-8 bytes returns the hex text, not the original bytes.
            return context.serialize(src.toString());
        }
    }
}
