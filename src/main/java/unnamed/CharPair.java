/*
 * Immutable pair of chars with value equality on both characters, in order.
 */
package unnamed;

public final class CharPair {
    public final char first;
    public final char second;

    public CharPair(char first, char second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        CharPair charPair = (CharPair) obj;
        return this.first == charPair.first && this.second == charPair.second;
    }

    @Override
    public final int hashCode() {
        // The hash ignores order and keeps only 128 buckets. For example, ('a','b') gives (98 +
        // 97) % 128 = 67, and so does ('b','a').
        return (this.second + this.first) % 128;
    }
}
