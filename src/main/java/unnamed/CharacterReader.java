/*
 * Reads a string one char at a time through a 4096-char window held in buffer. Most read, match
 * and scan methods first call fillBuffer, which reloads the window from the reader only once
 * bufferPos reaches bufferEnd, so callers see one stream while only the window is kept. Scans stop
 * at the window's end, and the strings they return pass through cacheString so that repeated short
 * tokens share one String. current and consume return char 65535 at end of input.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Arrays;

public final class CharacterReader {
    /**
     * Only indices below bufferLimit hold input.
     */
    public final char[] buffer;
    /**
     * Index in buffer of the next unread char.
     */
    public int bufferPos;
    /**
     * Number of valid chars from the last read that returned data.
     */
    public int bufferLimit;
    /**
     * Refill threshold, at most 3072, so up to 1024 chars past it stay visible for lookahead
     * before the next refill.
     */
    public int bufferEnd;
    /**
     * Total chars dropped by refills, which is the input position of buffer[0].
     */
    public int bufferOffset;
    public int markPos;
    /**
     * Holds 128 slots; the length must stay a power of two because slots are chosen with a bit
     * mask.
     */
    public final String[] stringCache;
    public final Reader reader;

    public CharacterReader(String input) {
        this.stringCache = new String[128];
        Reader reader = new StringReader(input);
        this.reader = reader;
        // fillBuffer depends on mark and reset; a StringReader supports both, so this check
        // passes.
        if (!reader.markSupported()) {
            throw new IllegalArgumentException("Must be true");
        }
        this.buffer = new char[4096];
        // bufferPos and bufferEnd are both 0 here, so this call loads the first window.
        this.fillBuffer();
    }

    // Short strings are interned in a small hash-indexed cache to avoid repeated allocations.
    public static String cacheString(char[] charBuf, String[] stringCache, int start, int count) {
        String cached;
        int index;
        int hash;
        // Tokens longer than 12 chars are built fresh and never cached.
        if (count > 12) {
            return new String(charBuf, start, count);
        }
        if (count < 1) {
            return "";
        }
        // Same 31-based hash as String.hashCode; for example ab hashes to 31*97+98 = 3105, and
        // 3105 & 127 puts it in slot 33.
        hash = 0;
        for (index = start; index < start + count; ++index) {
            hash = 31 * hash + charBuf[index];
        }
        int cacheSlot = hash & (stringCache.length - 1);
        cached = stringCache[cacheSlot];
        if (cached == null) {
            String s;
            stringCache[cacheSlot] = s = new String(charBuf, start, count);
            return s;
        }
        // A hit needs equal length and equal chars; a mismatch or collision overwrites the slot,
        // so each slot keeps only its latest string.
        if (count == cached.length()) {
            index = 0;
            for (int j = count; index < j; ++index) {
                if (charBuf[start + index] != cached.charAt(index)) {
                    String s;
                    stringCache[cacheSlot] = s = new String(charBuf, start, count);
                    return s;
                }
            }
            return cached;
        }
        String string2;
        stringCache[cacheSlot] = string2 = new String(charBuf, start, count);
        return string2;
    }

    public final void advance() {
        ++this.bufferPos;
    }

    // Refills the buffer from the reader once the position passes the split point.
    public final void fillBuffer() {
        Reader reader = this.reader;
        // While bufferPos is inside the window, no read happens.
        if (this.bufferPos < this.bufferEnd) return;
        try {
            // The reader sits at the last mark, the old buffer[0]; skipping bufferPos moves it to
            // the first unread char, and mark plus reset bring it back there after the read, so
            // the next refill skips from the new buffer[0].
            reader.skip(this.bufferPos);
            reader.mark(4096);
            int read = reader.read(this.buffer);
            reader.reset();
            // At end of input the read returns -1 and every field keeps its value, so bufferPos
            // stays at or past bufferLimit and the reader reports empty.
            if (read != -1) {
                this.bufferLimit = read;
                this.bufferOffset += this.bufferPos;
                this.bufferPos = 0;
                this.markPos = 0;
                // Example: with 5000 chars left, 4096 are read and bufferEnd becomes 3072; with
                // 100 left, bufferEnd becomes 100.
                this.bufferEnd = read > 3072 ? 3072 : read;
            }
            return;
        }
        catch (IOException e) {
            throw new CoroutineException(e);
        }
    }

    public final char consume() {
        this.fillBuffer();
        // At end of input the 65535 marker is returned and bufferPos still moves past bufferLimit.
        char c = this.bufferPos >= this.bufferLimit ? (char)65535 : this.buffer[this.bufferPos];
        ++this.bufferPos;
        return c;
    }

    public final String consumeLetterSequence() {
        this.fillBuffer();
        int start = this.bufferPos;
        while (this.bufferPos < this.bufferLimit) {
            char c2 = this.buffer[this.bufferPos];
            // ASCII letters are checked directly before the Unicode test.
            if (!(c2 >= 'A' && c2 <= 'Z' || c2 >= 'a' && c2 <= 'z') && !Character.isLetter(c2)) break;
            ++this.bufferPos;
        }
        // Stops at the first non-letter or at the window's end; an empty run gives an empty
        // string.
        return cacheString(this.buffer, this.stringCache, start, this.bufferPos - start);
    }

    public final String consumeTo(char c) {
        String string;
        this.fillBuffer();
        int offset = -1;
        for (int i = this.bufferPos; i < this.bufferLimit; ++i) {
            if (c != this.buffer[i]) continue;
            offset = i - this.bufferPos;
            break;
        }
        // When c is found, the text before it is returned and c stays unread; otherwise the rest
        // of the window is returned and bufferPos moves to its end.
        if (offset != -1) {
            string = cacheString(this.buffer, this.stringCache, this.bufferPos, offset);
            this.bufferPos += offset;
        } else {
            this.fillBuffer();
            string = cacheString(this.buffer, this.stringCache, this.bufferPos, this.bufferLimit - this.bufferPos);
            this.bufferPos = this.bufferLimit;
        }
        return string;
    }

    public final String consumeToAny(char ... chars) {
        this.fillBuffer();
        int start = this.bufferPos;
        int remaining = this.bufferLimit;
        scan:
        while (this.bufferPos < remaining) {
            char[] cArray = chars;
            int n = cArray.length;
            int n2 = 0;
            while (n2 < n) {
                char c = cArray[n2];
                if (this.buffer[this.bufferPos] == c) break scan;
                ++n2;
            }
            ++this.bufferPos;
        }
        return this.bufferPos > start ? cacheString(this.buffer, this.stringCache, start, this.bufferPos - start) : "";
    }

    public final String consumeToAnySorted(char ... chars) {
        this.fillBuffer();
        int start = this.bufferPos;
        int remaining = this.bufferLimit;
        // binarySearch needs chars sorted ascending; with unsorted input a target can be missed.
        while (this.bufferPos < remaining && Arrays.binarySearch(chars, this.buffer[this.bufferPos]) < 0) {
            ++this.bufferPos;
        }
        return this.bufferPos > start ? cacheString(this.buffer, this.stringCache, start, this.bufferPos - start) : "";
    }

    public final char current() {
        this.fillBuffer();
        return this.bufferPos >= this.bufferLimit ? (char)65535 : this.buffer[this.bufferPos];
    }

    public final boolean isEmpty() {
        this.fillBuffer();
        return this.bufferPos >= this.bufferLimit;
    }

    public final boolean matchConsume(String sequence) {
        this.fillBuffer();
        this.fillBuffer();
        int count = sequence.length();
        // A sequence that runs past the window's end fails even when the input goes on.
        if (count > this.bufferLimit - this.bufferPos) {
            return false;
        }
        for (int i = 0; i < count; ++i) {
            if (sequence.charAt(i) == this.buffer[this.bufferPos + i]) continue;
            return false;
        }
        this.bufferPos += sequence.length();
        return true;
    }

    public final boolean matchConsumeIgnoreCase(String sequence) {
        this.fillBuffer();
        int count = sequence.length();
        if (count > this.bufferLimit - this.bufferPos) {
            return false;
        }
        for (int i = 0; i < count; ++i) {
            char a = sequence.charAt(i);
            char b = this.buffer[this.bufferPos + i];
            // Both chars are upper-cased, so a matches A.
            if (Character.toUpperCase(a) == Character.toUpperCase(b)) continue;
            return false;
        }
        this.bufferPos += sequence.length();
        return true;
    }

    public final boolean matchesChar(char c) {
        // isEmpty refills first and guarantees bufferPos is below bufferLimit before the array
        // read.
        return !this.isEmpty() && this.buffer[this.bufferPos] == c;
    }

    public final boolean matchesAny(char ... chars) {
        if (this.isEmpty()) {
            return false;
        }
        this.fillBuffer();
        char c = this.buffer[this.bufferPos];
        for (char candidate : chars) {
            if (candidate != c) continue;
            return true;
        }
        return false;
    }

    public final boolean matchesLetter() {
        if (this.isEmpty()) {
            return false;
        }
        char c = this.buffer[this.bufferPos];
        return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || Character.isLetter(c);
    }

    // Returns the offset of the sequence from the current position, or -1 if it is not in the buffer.
    public final int nextIndexOf(String sequence) {
        this.fillBuffer();
        char first = sequence.charAt(0);
        for (int offset = this.bufferPos; offset < this.bufferLimit; ++offset) {
            char candidate = this.buffer[offset];
            if (first != candidate) {
                // Skips forward to the next occurrence of the first char.
                while (++offset < this.bufferLimit && first != this.buffer[offset]) {
                }
            }
            // i walks the rest of the match and last is the index just past it; for window xxab at
            // bufferPos 0 and sequence ab, offset is 2, i is 3 and last is 4, buffer[3] equals b,
            // i reaches 4, and 2 is returned.
            int i = offset + 1;
            int last = i + sequence.length() - 1;
            if (offset >= this.bufferLimit || last > this.bufferLimit) continue;
            int j = 1;
            while (i < last && sequence.charAt(j) == this.buffer[i]) {
                ++i;
                ++j;
            }
            if (i != last) continue;
            return offset - this.bufferPos;
        }
        return -1;
    }

    public final void unconsume() {
        // No refill happens here, so the previous char must still be in the window.
        --this.bufferPos;
    }

    @Override
    public final String toString() {
        // Holds only the unread part of the current window, not all of the remaining input.
        return new String(this.buffer, this.bufferPos, this.bufferLimit - this.bufferPos);
    }
}
