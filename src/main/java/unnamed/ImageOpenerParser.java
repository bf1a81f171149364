/*
 * Handles '!' as a Markwon inline processor. When the '!' is followed by '[', it emits a literal
 * "![" text node and pushes an image bracket onto the parser state's bracket stack. Otherwise it
 * returns null and creates no node.
 */
package unnamed;

import io.noties.markwon.inlineparser.InlineProcessor;
import org.commonmark.node.Node;
import org.commonmark.node.Text;
import io.noties.markwon.inlineparser.MarkwonInlineParserContext;
import org.commonmark.internal.Bracket;

public final class ImageOpenerParser extends InlineProcessor {
    @Override
    public final char specialCharacter() {
        return '!';
    }

    @Override
    public final Node parse() {
        // Moves past '!' so peek() reads the next character; startPos records the position of that
        // character.
        int startPos = ++this.index;
        if (this.peek() == '[') {
            ++this.index;
            Text literal = this.text("![");
            MarkwonInlineParserContext parserContext = this.context;
            // The new bracket is linked to the current top bracket j and to the state's field i.
            Bracket bracket = new Bracket(literal, startPos, ((xq5) parserContext).j, ((xq5) parserContext).i, true);
            xq5 state = (xq5) parserContext;
            // Sets g on the previous top bracket before the new one replaces it as j.
            if (state.j != null) {
                state.j.g = true;
            }

            state.j = bracket;
            return literal;
        } else {
            return null;
        }
    }
}
