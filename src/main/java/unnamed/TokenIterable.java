/*
 * Iterable view of a character sequence, split into tokens by a CharSplitter.
 */
package unnamed;

import java.util.Iterator;

public final class TokenIterable implements Iterable {
    public final CharSequence input;

    public final CharSplitter splitter;

    public TokenIterable(CharSplitter splitter, CharSequence input) {
        this.splitter = splitter;
        this.input = input;
    }

    @Override
    public final Iterator iterator() {
        CharSplitter splitter = this.splitter;
        // Each call asks the splitter's strategy for a new iterator over the input, so the tokens
        // can be walked again.
        return splitter.strategy.iterator(splitter, this.input);
    }

    @Override
    public final String toString() {
        JoinerHelper joiner = new JoinerHelper(", ", 0);
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        joiner.appendTo(builder, this);
        return builder.append(']').toString();
    }
}
