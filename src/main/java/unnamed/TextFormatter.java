/*
 * Single-method contract mapping a CharSplitter and a CharSequence to a TextMatchResult.
 */
package unnamed;

public interface TextFormatter {
    TextMatchResult transform(CharSplitter charSplitter, CharSequence charSequence);
}
