/*
 * Parses a block fenced by runs of '$' for the commonmark parser. appendLine adds each content
 * line to a buffer, followed by a newline. scanBlock reports that the block ends when a line's
 * first non-space characters are exactly indentWidth dollar signs. finishDocument then stores the
 * buffer as the MathBlockNode's literal.
 */
package unnamed;

import org.commonmark.parser.block.ParserState;

public final class BlockParser extends BlockParserBase {
    public BlockParser(int indentWidth) {
        this.indentWidth = indentWidth;
    }

    @Override
    public final void appendLine(CharSequence line) {
        this.buffer.append(line).append('\n');
    }

    @Override
    public final BlockContinue scanBlock(ParserState request) {
        DocumentParserState state = (DocumentParserState) request;
        int exit = state.nextNonSpaceIndex;
        CharSequence line = state.line;
        int end = line.length();
        // A line indented four or more columns is never read as a fence and stays content.
        if (state.indent < 4) {
            int pos = exit;
            while (pos < end && '$' == line.charAt(pos)) {
                pos++;
            }
            // p counts the dollar signs from the first non-space position; e.g. with indentWidth
            // 2, "$$  " gives p = 2 and ends the block, while "$$$" gives p = 3 and continues it.
            int p = pos - exit;
            int marker = indentWidth;
            // A closing fence is exactly as many '$' as the opening one, followed only by spaces
            if (p == marker) {
                int mpos = exit + marker;
                int n = AiLog.skip(' ', line, mpos, end);
                if (n == end) {
                    return new BlockContinue(-1, -1, true);
                }
            }
        }
        // Any other line continues the block from the parser's current index.
        return BlockContinue.atIndex(state.index);
    }

    @Override
    public final BlockNode getDocument() {
        return this.document;
    }

    @Override
    public final void finishDocument() {
        String body = buffer.toString();
        // The literal ends with a newline after the last content line, or is empty when no line
        // was appended.
        this.document.literal = body;
    }

    public final MathBlockNode document = new MathBlockNode();
    public final StringBuilder buffer = new StringBuilder();
    public final int indentWidth;
}
