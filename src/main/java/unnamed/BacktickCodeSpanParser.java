/*
 * Parses inline code spans that start at a '`' marker. parse() takes an opening run of backticks,
 * then reads further backtick runs until one has exactly the same length. The text in between
 * becomes the label of a NamedElement, with newlines turned into spaces. If no run matches, the
 * position goes back to just after the opening run, and the opening backticks are returned as
 * plain text.
 */
package unnamed;

import java.util.regex.Pattern;

public final class BacktickCodeSpanParser extends InlineParserBase {
    public static final Pattern CLOSING_FENCE = Pattern.compile("`+");
    public static final Pattern OPENING_FENCE = Pattern.compile("^`+");

    @Override
    public final char getMarker() {
        return '`';
    }

    @Override
    public final TreeNode parse() {
        String opening = this.match(OPENING_FENCE);

        if (opening == null) {
            return null;
        }

        int jumpLocation = this.index;
        String closing = this.match(CLOSING_FENCE);

        // A run of a different length does not close the span; it stays part of the code content.
        while (closing != null) {
            if (closing.equals(opening)) {
                NamedElement code = new NamedElement();
                code.label = this.input.substring(jumpLocation, this.index - opening.length()).replace('\n', ' ');
                // strip one surrounding space unless the content is only spaces
                int lastIndex = code.label.length() - 1;
                // Example: label " x " (length 3) becomes "x", but "   " is kept as is because it
                // holds only spaces.
                if (code.label.length() >= 3 && code.label.charAt(0) == ' ' && code.label.charAt(lastIndex) == ' ') {
                    int length = code.label.length();
                    int firstNonSpace = AiLog.hasFirstChar(' ', code.label, 0, length);
                    if (firstNonSpace != length) {
                        code.label = StringFormat.dropLast(code.label, 1, 1);
                    }
                }
                return code;
            }
            closing = this.match(CLOSING_FENCE);
        }

        this.index = jumpLocation;
        return this.text(opening);
    }
}
