/*
 * Single-method interface taking a character sequence and an int and returning an int index.
 */
package unnamed;

public interface Matcher2 {
    int findIndex(CharSequence charSequence, int i);
}
