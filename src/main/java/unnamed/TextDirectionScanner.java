/*
 * Walks a character sequence backwards and reports the bidirectional class of each character,
 * treating a surrogate pair as one code point. The directionality of the first 1792 char values is
 * precomputed once, at class load, into a table shared by all instances.
 */
package unnamed;

public final class TextDirectionScanner {
    private static final int DIR_TYPE_CACHE_SIZE = 1792;
    public final int length;
    /**
     * Starts at 0, so it must be moved forward before stepping back; otherwise charAt(-1) throws.
     */
    public int position;
    public final CharSequence text;
    public static final byte[] directionalityTable = new byte[DIR_TYPE_CACHE_SIZE];
    public char lastChar;

    static {
        for (int i = 0; i < DIR_TYPE_CACHE_SIZE; i++) {
            directionalityTable[i] = Character.getDirectionality(i);
        }
    }

    public TextDirectionScanner(CharSequence charSequence) {
        this.text = charSequence;
        this.length = charSequence.length();
    }

    // Steps back one character (or one surrogate pair) and returns its directionality.
    public final byte previousDirectionality() {
        int i = this.position - 1;
        CharSequence charSequence = this.text;
        char charAt = charSequence.charAt(i);
        this.lastChar = charAt;
        // A low surrogate is read together with the high surrogate before it, if there is one, and
        // position moves back 2; an unpaired low surrogate moves it back 1.
        if (Character.isLowSurrogate(charAt)) {
            int codePointBefore = Character.codePointBefore(charSequence, this.position);
            this.position -= Character.charCount(codePointBefore);
            return Character.getDirectionality(codePointBefore);
        }
        this.position--;
        char c = this.lastChar;
        // Chars below 1792 come from the table, and others are looked up through Character. After
        // a pair, lastChar holds the low surrogate, not the full code point.
        return c < DIR_TYPE_CACHE_SIZE ? directionalityTable[c] : Character.getDirectionality(c);
    }
}
