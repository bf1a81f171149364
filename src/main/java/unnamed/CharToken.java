/*
 * Immutable record of a start and end position paired with a separator character.
 */
package unnamed;

public final class CharToken {

    public final char separator;

    public final int start;
    public final int end;

    public CharToken(int start, int end, char separator) {
        this.separator = separator;
        this.start = start;
        this.end = end;
    }
}
