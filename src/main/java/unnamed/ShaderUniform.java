/*
 * Serves three roles, chosen by the constructor, over four loosely typed shared fields: a pair of
 * float arrays, a cursor-based text scanner, and a path recorder that keeps opcodes in a byte
 * array and coordinates in a float array for later replay into another PathCommandSink. As a
 * Loader2 it also scans a ParsableByteArray in 188-byte packets for timestamps, with commands
 * holding a TimestampAdjuster. Each method casts the fields to the types its role needs, so
 * calling one role's method on an object built for another throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.Locale;
import androidx.media3.common.util.ParsableByteArray;

public class ShaderUniform implements Loader2, PathCommandSink {
    /**
     * Arc opcodes are this bit ORed with a large-arc bit (2) and a sweep bit (1), so they run from
     * 4 to 7.
     */
    private static final byte COMMAND_ARC = 4;
    /**
     * Close sits above the arc range 4 to 7, so replayTo can tell it apart from an arc.
     */
    private static final byte COMMAND_CLOSE = 8;
    // When built from a string, commands holds the trimmed text, buffer the number parser,
    // commandsPos the read position and bufferPos the text length.
    public Object buffer;
    public Object commands;
    public int commandsPos;
    public int bufferPos;

    /**
     * The check needs two floats in the second array for every three in the first, e.g. lengths 6
     * and 4; both sides are widened to long so large lengths cannot overflow, and a mismatch
     * throws IllegalArgumentException.
     */
    public ShaderUniform(int i, float[] fArr, float[] fArr2, int i2) {
        this.commandsPos = i;
        Preconditions.checkArgument(((long) fArr.length) * 2 == ((long) fArr2.length) * 3);
        this.commands = fArr;
        this.buffer = fArr2;
        this.bufferPos = i2;
    }

    /**
     * commandsPos becomes a third of the source's first array length, e.g. 9 floats give 3.
     * bufferPos maps 1 to 5, 2 to 6, and every other value to 4.
     */
    public ShaderUniform(ShaderUniform shaderUniform) {
        this.commandsPos = ((float[]) shaderUniform.commands).length / 3;
        this.commands = DatabaseFactory.copyArray((float[]) shaderUniform.commands);
        this.buffer = DatabaseFactory.copyArray((float[]) shaderUniform.buffer);
        int i = shaderUniform.bufferPos;
        if (i != 1) {
            if (i != 2) {
                this.bufferPos = 4;
                return;
            } else {
                this.bufferPos = 6;
                return;
            }
        }
        this.bufferPos = 5;
    }

    /**
     * Every position refers to the trimmed text, e.g. "  M1 " becomes "M1" with bufferPos 2.
     */
    public ShaderUniform(String str) {
        this.commandsPos = 0;
        this.bufferPos = 0;
        this.buffer = new DateFormatter();
        String trimmed = str.trim();
        this.commands = trimmed;
        this.bufferPos = trimmed.length();
    }

    /**
     * When the opcode array is full, its length doubles (e.g. 8 to 16) and the old opcodes are
     * copied before the new one is appended.
     */
    public final void addCommand(byte b) {
        int i = this.commandsPos;
        byte[] bArr = (byte[]) this.commands;
        if (i == bArr.length) {
            byte[] bArr2 = new byte[bArr.length * 2];
            System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
            this.commands = bArr2;
        }
        byte[] bArr3 = (byte[]) this.commands;
        int i2 = this.commandsPos;
        this.commandsPos = i2 + 1;
        bArr3[i2] = b;
    }

    // Moves one character forward and returns the character now under the cursor, or -1 at the end.
    public final int advanceChar() {
        // Stepping onto the last position leaves the cursor at bufferPos, so isAtEnd turns true
        // and -1 comes back.
        int i = this.commandsPos;
        int end = this.bufferPos;
        if (i == end) {
            return -1;
        }
        i++;
        this.commandsPos = i;
        if (i < end) {
            return ((String) this.commands).charAt(i);
        }
        return -1;
    }

    /**
     * obj only gates the call: null returns null without consuming anything. Otherwise a separator
     * is skipped and a single '0' or '1' flag is read, e.g. ", 1 0" gives true with the cursor at
     * " 0"; any other character gives null with the cursor left after the separator.
     */
    public final Boolean parseBoolean(Object obj) {
        if (obj == null) {
            return null;
        }
        skipCommaSeparator();
        Boolean bool = null;
        if (this.commandsPos != this.bufferPos) {
            char charAt = ((String) this.commands).charAt(this.commandsPos);
            if (charAt == '0' || charAt == '1') {
                this.commandsPos++;
                bool = Boolean.valueOf(charAt == '1');
            }
        }
        return bool;
    }

    /**
     * On a NaN result the cursor stays just past the skipped separator; on success it moves to the
     * end position the number parser reports.
     */
    public final float parseFloatAfterSeparator() {
        skipCommaSeparator();
        float o = ((DateFormatter) this.buffer).parseFloat(this.commandsPos, this.bufferPos, (String) this.commands);
        if (!Float.isNaN(o)) {
            this.commandsPos = ((DateFormatter) this.buffer).position;
        }
        return o;
    }

    /**
     * Space, line feed, carriage return and tab are the only characters treated as whitespace.
     */
    public static boolean isWhitespace(int i) {
        return i == 32 || i == 10 || i == 13 || i == 9;
    }

    public final void skipWhitespace() {
        while (this.commandsPos < this.bufferPos && isWhitespace(((String) this.commands).charAt(this.commandsPos))) {
            this.commandsPos++;
        }
    }

    @Override
    public final void arcTo(float f, float f2, float f3, boolean z, boolean z2, float f4, float f5) {
        // The two flags travel inside the opcode, e.g. large-arc true and sweep false give 4|2 =
        // 6, so only the five floats go into the buffer.
        addCommand((byte) ((z ? (byte) 2 : (byte) 0) | COMMAND_ARC | (z2 ? (byte) 1 : (byte) 0)));
        // Room for five floats is secured before the writes below.
        ensureBufferCapacity(5);
        float[] fArr = (float[]) this.buffer;
        int i = this.bufferPos;
        fArr[i] = f;
        fArr[i + 1] = f2;
        fArr[i + 2] = f3;
        fArr[i + 3] = f4;
        this.bufferPos = i + 5;
        fArr[i + 4] = f5;
    }

    @Override
    public final void close() {
        addCommand(COMMAND_CLOSE);
    }

    /**
     * In the loader role, buffer is a ParsableByteArray; it is refilled with the shared reset
     * bytes and their full length.
     */
    @Override // unnamed.Loader2
    public final void resetBuffer() {
        ParsableByteArray parsableByteArray = (ParsableByteArray) this.buffer;
        byte[] resetBytes = ByteArrayConstants.RESET_BYTES;
        parsableByteArray.resetData(resetBytes.length, resetBytes);
    }

    @Override
    public final void cubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        // Opcode 2 takes six floats: two control points and an end point.
        addCommand((byte) 2);
        ensureBufferCapacity(6);
        float[] fArr = (float[]) this.buffer;
        int i = this.bufferPos;
        fArr[i] = f;
        fArr[i + 1] = f2;
        fArr[i + 2] = f3;
        fArr[i + 3] = f4;
        fArr[i + 4] = f5;
        this.bufferPos = i + 6;
        fArr[i + 5] = f6;
    }

    @Override
    public final void quadTo(float f, float f2, float f3, float f4) {
        // Opcode 3 takes four floats: one control point and an end point.
        addCommand((byte) 3);
        ensureBufferCapacity(4);
        float[] fArr = (float[]) this.buffer;
        int i = this.bufferPos;
        fArr[i] = f;
        fArr[i + 1] = f2;
        fArr[i + 2] = f3;
        this.bufferPos = i + 4;
        fArr[i + 3] = f4;
    }

    /**
     * Matches only the character under the cursor, with no whitespace skipped, and consumes it on
     * a match.
     */
    public final boolean consumeChar(char c) {
        boolean z = this.commandsPos < this.bufferPos && ((String) this.commands).charAt(this.commandsPos) == c;
        if (z) {
            this.commandsPos++;
        }
        return z;
    }

    public final boolean consumeString(String str) {
        int length = str.length();
        // The bound test keeps substring inside the text: with bufferPos 5 and the cursor at 3, a
        // two-character string fits (3 <= 3) and a three-character one does not. The comparison is
        // case-sensitive.
        boolean z = this.commandsPos <= this.bufferPos - length && ((String) this.commands).substring(this.commandsPos, this.commandsPos + length).equals(str);
        if (z) {
            this.commandsPos += length;
        }
        return z;
    }

    /**
     * Grows by doubling once when bufferPos plus the request exceeds the length, e.g. length 4,
     * bufferPos 4 and a request of 2 give length 8.
     */
    public final void ensureBufferCapacity(int i) {
        float[] fArr = (float[]) this.buffer;
        if (fArr.length < this.bufferPos + i) {
            float[] fArr2 = new float[fArr.length * 2];
            System.arraycopy(fArr, 0, fArr2, 0, fArr.length);
            this.buffer = fArr2;
        }
    }

    public final boolean isAtEnd() {
        return this.commandsPos == this.bufferPos;
    }

    @Override
    public final void lineTo(float f, float f2) {
        // Opcode 1 takes two floats, the line's end point.
        addCommand((byte) 1);
        ensureBufferCapacity(2);
        float[] fArr = (float[]) this.buffer;
        int i = this.bufferPos;
        fArr[i] = f;
        float[] fArr2 = (float[]) this.buffer;
        this.bufferPos = i + 2;
        fArr2[i + 1] = f2;
    }

    @Override
    public final void moveTo(float f, float f2) {
        // Opcode 0 takes two floats, the new start point.
        addCommand((byte) 0);
        ensureBufferCapacity(2);
        float[] fArr = (float[]) this.buffer;
        int i = this.bufferPos;
        fArr[i] = f;
        this.bufferPos = i + 2;
        fArr[i + 1] = f2;
    }

    /**
     * Returns the character code under the cursor and moves past it, or null at the end without
     * moving.
     */
    public final Integer nextChar() {
        if (this.commandsPos == this.bufferPos) {
            return null;
        }
        String str = (String) this.commands;
        int i = this.commandsPos;
        this.commandsPos = i + 1;
        return Integer.valueOf(str.charAt(i));
    }

    /**
     * Unlike parseFloatAfterSeparator, nothing is skipped first, so leading whitespace or a comma
     * makes the parse start on that character.
     */
    public final float parseNumber() {
        float o = ((DateFormatter) this.buffer).parseFloat(this.commandsPos, this.bufferPos, (String) this.commands);
        if (!Float.isNaN(o)) {
            this.commandsPos = ((DateFormatter) this.buffer).position;
        }
        return o;
    }

    /**
     * A number with no recognised unit gets unit 1. For example, "3" gives FontSize(3, 1) and
     * "50%" gives FontSize(50, 9). When no number parses, null comes back and the cursor does not
     * move.
     */
    public final FontSize parseLengthWithUnit() {
        float parseNumber = parseNumber();
        if (!Float.isNaN(parseNumber)) {
            int parseUnit = parseUnit();
            return parseUnit == 0 ? new FontSize(parseNumber, 1) : new FontSize(parseNumber, parseUnit);
        }
        return null;
    }

    /**
     * Scans from an opening ' or " to the next identical quote. For 'ab' at position 0, the
     * closing quote is at 3, "ab" is returned and the cursor ends at 4. An unterminated string
     * restores the cursor and returns null.
     */
    public final String parseQuotedString() {
        int ch;
        if (isAtEnd()) {
            return null;
        }
        int i = this.commandsPos;
        char charAt = ((String) this.commands).charAt(i);
        if (charAt == '\'' || charAt == '\"') {
            do {
                ch = advanceChar();
                if (ch == -1) {
                    break;
                }
            } while (ch != charAt);
            if (ch == -1) {
                this.commandsPos = i;
                return null;
            }
            int i2 = this.commandsPos;
            this.commandsPos = i2 + 1;
            return ((String) this.commands).substring(i + 1, i2);
        }
        return null;
    }

    /**
     * Stops at a space or at any other whitespace character.
     */
    public final String parseToken() {
        return parseTokenUntil(' ', false);
    }

    /**
     * When z is true, whitespace may appear inside the token and only c ends it. Null is returned
     * at the end, on the stop character, or, when z is false, on whitespace. The terminator is
     * left unconsumed, e.g. "ab,c" with ',' gives "ab" with the cursor on the comma.
     */
    public final String parseTokenUntil(char c, boolean z) {
        if (isAtEnd()) {
            return null;
        }
        char charAt = ((String) this.commands).charAt(this.commandsPos);
        if (!z && isWhitespace(charAt)) {
            return null;
        }
        if (charAt == c) {
            return null;
        }
        int i = this.commandsPos;
        int ch = advanceChar();
        while (ch != -1 && ch != c && (z || !isWhitespace(ch))) {
            ch = advanceChar();
        }
        return ((String) this.commands).substring(i, this.commandsPos);
    }

    /**
     * '%' gives 9. Otherwise two characters are looked up case-insensitively under Locale.US, so
     * "PX" matches like "px". When fewer than two characters remain, or the lookup throws
     * IllegalArgumentException, the result is 0 and the cursor does not move.
     */
    public final int parseUnit() {
        if (isAtEnd()) {
            return 0;
        }
        if (((String) this.commands).charAt(this.commandsPos) == '%') {
            this.commandsPos++;
            return 9;
        } else if (this.commandsPos > this.bufferPos - 2) {
            return 0;
        } else {
            try {
                String substring = ((String) this.commands).substring(this.commandsPos, this.commandsPos + 2);
                int H = ToStringHelper.unitFromName(substring.toLowerCase(Locale.US));
                this.commandsPos += 2;
                return H;
            } catch (IllegalArgumentException unused) {
                return 0;
            }
        }
    }

    /**
     * The value of f is used only as a NaN test. A NaN from an earlier parse passes straight
     * through without consuming input, so a chain of parses stops at the first failure.
     */
    public final float parseFloatOrDefault(float f) {
        if (Float.isNaN(f)) {
            return Float.NaN;
        }
        skipCommaSeparator();
        return parseNumber();
    }

    /**
     * Whitespace is skipped in every case, but true comes back only when a comma was consumed,
     * along with the whitespace after it.
     */
    public final boolean skipCommaSeparator() {
        skipWhitespace();
        if (this.commandsPos == this.bufferPos) {
            return false;
        }
        if (((String) this.commands).charAt(this.commandsPos) != ',') {
            return false;
        }
        this.commandsPos++;
        skipWhitespace();
        return true;
    }

    /**
     * Walks the first commandsPos opcodes while i tracks the float buffer, advancing by 2, 2, 6,
     * 4, 5 or 0 per opcode. This matches what each recorder method wrote, so recording and replay
     * must stay in step. Any opcode other than 0 to 3 and 8 is read as an arc, with its flags
     * taken from bits 2 and 1.
     */
    public final void replayTo(PathCommandSink pathCommandSink) {
        int i = 0;
        for (int i2 = 0; i2 < this.commandsPos; i2++) {
            byte b = ((byte[]) this.commands)[i2];
            if (b == 0) {
                float[] fArr0 = (float[]) this.buffer;
                pathCommandSink.moveTo(fArr0[i], fArr0[i + 1]);
                i += 2;
            } else if (b == 1) {
                float[] fArr1 = (float[]) this.buffer;
                pathCommandSink.lineTo(fArr1[i], fArr1[i + 1]);
                i += 2;
            } else if (b == 2) {
                float[] fArr = (float[]) this.buffer;
                float f = fArr[i];
                float f2 = fArr[i + 1];
                float f3 = fArr[i + 2];
                float f4 = fArr[i + 3];
                int i3 = i + 5;
                pathCommandSink.cubicTo(f, f2, f3, f4, fArr[i + 4], fArr[i3]);
                i += 6;
            } else if (b == 3) {
                float[] fArr2 = (float[]) this.buffer;
                float f5 = fArr2[i];
                float f6 = fArr2[i + 1];
                int i4 = i + 3;
                pathCommandSink.quadTo(f5, f6, fArr2[i + 2], fArr2[i4]);
                i += 4;
            } else if (b != 8) {
                boolean z = (b & 2) != 0;
                boolean z2 = (b & 1) != 0;
                float[] fArr3 = (float[]) this.buffer;
                float f7 = fArr3[i];
                float f8 = fArr3[i + 1];
                float f9 = fArr3[i + 2];
                float f10 = fArr3[i + 3];
                int i5 = i + 4;
                i += 5;
                pathCommandSink.arcTo(f7, f8, f9, z, z2, f10, fArr3[i5]);
            } else {
                pathCommandSink.close();
            }
        }
    }

    @Override // unnamed.Loader2
    public final SolarTimes load(SeekableInput seekableInput, long timeUs) throws IOException {
        long position = seekableInput.getPosition();
        // Taking the smaller of the window size and the bytes left avoids reading past the input's
        // end; the value fits an int because it never exceeds bufferPos.
        int min = (int) Math.min(this.bufferPos, seekableInput.getLength() - position);
        ((ParsableByteArray) this.buffer).resetLimit(min);
        seekableInput.writeBytes(0, min, ((ParsableByteArray) this.buffer).getData());
        ParsableByteArray parsableByteArray = (ParsableByteArray) this.buffer;
        int i = parsableByteArray.limit();
        long j = timeUs;
        long lastPacketEnd = -1;
        long j3 = -1;
        // This value marks "no timestamp yet", both for parse results and for j4.
        long j4 = -9223372036854775807L;
        // Walk whole 188-byte packets, each starting at a 0x47 sync byte.
        while (parsableByteArray.bytesLeft() >= 188) {
            byte[] bArr = parsableByteArray.getData();
            int i2 = parsableByteArray.getPosition();
            while (i2 < i && bArr[i2] != 71) {
                i2++;
            }
            int i3 = i2 + 188;
            // A packet that would run past the filled limit ends the scan.
            if (i3 > i) {
                break;
            }
            long parseTimestampAlt = AwarenessInstallChecker.parseTimestampAlt(i2, this.commandsPos, parsableByteArray);
            if (parseTimestampAlt != -9223372036854775807L) {
                long unwrapTimestamp = ((TimestampAdjuster) this.commands).unwrapTimestamp(parseTimestampAlt);
                if (unwrapTimestamp > j) {
                    return j4 == -9223372036854775807L ? new SolarTimes(-1, unwrapTimestamp, position) : new SolarTimes(0, -9223372036854775807L, position + j3);
                } else if (100000 + unwrapTimestamp > j) {
                    return new SolarTimes(0, -9223372036854775807L, position + i2);
                } else {
                    j4 = unwrapTimestamp;
                    j3 = i2;
                }
            }
            // Bytes skipped before the sync byte are passed over together with the packet, and
            // lastPacketEnd records where the next packet would begin.
            parsableByteArray.setPosition(i3);
            lastPacketEnd = i3;
        }
        return j4 != -9223372036854775807L ? new SolarTimes(-2, j4, position + lastPacketEnd) : SolarTimes.EMPTY_TIMES;
    }

    /**
     * Leaves every field null or zero, so the fields must be assigned before any role's method
     * runs.
     */
    public ShaderUniform() {
    }
}
