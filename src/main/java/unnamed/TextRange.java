/*
 * Immutable holder for a string with start and end values and an int flags field.
 */
package unnamed;

public final class TextRange {
    public final String text;
    public final int start;
    public final int end;
    public final int flags;

    /**
     * Flags default to -1 when not given.
     */
    public TextRange(String str, int i, int i2) {
        this.text = str;
        this.start = i;
        this.end = i2;
        this.flags = -1;
    }

    public TextRange(String str, int i, int i2, int i3) {
        this.text = str;
        this.start = i;
        this.end = i2;
        this.flags = i3;
    }
}
