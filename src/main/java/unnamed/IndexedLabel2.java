/*
 * Immutable pairing of a string with an int index, given index first.
 */
package unnamed;

public final class IndexedLabel2 {
    public final String text;
    public final int index;

    public IndexedLabel2(int i, String str) {
        this.index = i;
        this.text = str;
    }
}
