/*
 * Holds a string and renders it in angle brackets, e.g. "abc" becomes "<abc>".
 */
package unnamed;

public final class BracketedString {

    public final String value;

    public BracketedString(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return new StringBuilder("<").append(value).append('>').toString();
    }
}
