package unnamed;

/**
 * Parser for the "![" image opener; the trigger character is '!'.
 */
public final class ImageOpenerParser extends ln4 {
    @Override
    public final char d() {
        return '!';
    }

    @Override
    public final ee6 b() {
        // The position is advanced past '!' before reading, so startPos points just after it.
        int startPos = ++this.d;
        if (this.c() == '[') {
            ++this.d;
            qz8 literal = this.f("![");
            yq5 parserContext = this.a;
            sq0 bracket = new sq0(literal, startPos, ((xq5) parserContext).j, ((xq5) parserContext).i, true);
            xq5 state = (xq5) parserContext;
            // A bracket that was already open is flagged before the new one is pushed on the
            // bracket chain.
            if (state.j != null) {
                state.j.g = true;
            }

            state.j = bracket;
            return literal;
        } else {
            // A '!' not followed by '[' yields null, so it is not treated as an image opener.
            return null;
        }
    }
}
