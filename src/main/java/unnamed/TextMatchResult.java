/*
 * Extends lk8 with a match index and the TextFormatter it came from; the splitter and text go to
 * the superclass.
 */
package unnamed;

public final class TextMatchResult extends lk8 {
    public final int matchIndex;
    public final TextFormatter matchSource;

    public TextMatchResult(TextFormatter textFormatter, CharSplitter charSplitter, CharSequence charSequence, int i) {
        super(charSplitter, charSequence);
        this.matchIndex = i;
        this.matchSource = textFormatter;
    }
}
