/*
 * Inline handler for a newline. It consumes the '\n' and trims trailing spaces from a preceding
 * literal text node. It returns a VisitableNode when two or more spaces were removed, otherwise an
 * ElementNode.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TrailingSpaceBlockParser extends AbstractInlineParser {

    public static final Pattern trailingSpacePattern = Pattern.compile(" *$");

    @Override
    public final char terminator() {
        return '\n';
    }

    @Override
    public final TreeNode parse() {
        // Steps past the newline first, so every return path consumes it.
        this.position++;

        TreeNode lastNode = this.state.tip;
        if (lastNode instanceof LiteralExpression) {
            LiteralExpression literalExpression = (LiteralExpression) lastNode;
            if (literalExpression.text.endsWith(" ")) {
                String string = literalExpression.text;
                int numTrailing = 0;
                Matcher matcher = trailingSpacePattern.matcher(string);
                if (matcher.find()) {
                    // The match is the run of spaces at the end: "foo  " gives 2, the text becomes
                    // "foo" and a VisitableNode is returned, while "foo " gives 1 and an
                    // ElementNode.
                    numTrailing = matcher.end() - matcher.start();
                }

                // Strip the trailing spaces from the preceding text
                if (numTrailing > 0) {
                    literalExpression.text = StringFormat.dropLast(string, numTrailing, 0);
                }

                // Two or more trailing spaces make a hard line break
                if (numTrailing >= 2) {
                    return new VisitableNode();
                } else {
                    return new ElementNode();
                }
            }
        }
        return new ElementNode();
    }
}
