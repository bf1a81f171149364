/*
 * Holder for two strings set once at construction.
 */
package unnamed;

public final class StringPair {

    public final String first;

    public final String second;

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
