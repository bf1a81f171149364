/*
 * Builds a fenced code block node line by line for the commonmark block parser. The constructor
 * records the fence character, fence length and indent. addLine takes the first line as the info
 * string and appends every later line, each followed by a newline. tryContinue either ends the
 * block on a long enough closing fence or strips up to the opening indent from the next line.
 * closeBlock then stores the trimmed, unescaped info string and the gathered content on the node.
 */
package unnamed;

import org.commonmark.parser.block.AbstractBlockParser;
import org.commonmark.parser.block.ParserState;

public final class FencedCodeBlockParser extends AbstractBlockParser {
    public final StyledElement block;
    public final StringBuilder contentBuilder;
    public String firstLine;

    public FencedCodeBlockParser(int fenceLength, int indent, char fenceChar) {
        StyledElement styledElement = new StyledElement();
        this.block = styledElement;
        this.contentBuilder = new StringBuilder();
        // startIndex holds the fence length and endIndex the opening indent. tryContinue reads
        // them back under those names.
        styledElement.delimiter = fenceChar;
        styledElement.startIndex = fenceLength;
        styledElement.endIndex = indent;
    }

    @Override // unnamed.TrackReader
    public final void addLine(CharSequence charSequence) {
        // The first line becomes the info string, not content. closeBlock calls trim() on it, so
        // at least one addLine must come before closeBlock.
        if (this.firstLine == null) {
            this.firstLine = charSequence.toString();
        } else {
            this.contentBuilder.append(charSequence).append('\n');
        }
    }

    @Override // unnamed.TrackReader
    public final void closeBlock() {
        String info = EscapeUtils.unescape(this.firstLine.trim());
        StyledElement block = this.block;
        block.info = info;
        block.content = this.contentBuilder.toString();
    }

    @Override // unnamed.TrackReader
    public final BlockNode getBlock() {
        return this.block;
    }

    @Override // unnamed.TrackReader
    public final ContinueResult tryContinue(ParserState convertRequest) {
        ParserState parserState = (ParserState) convertRequest;
        int nextNonSpace = parserState.getNextNonSpaceIndex();
        int index = parserState.getIndex();
        CharSequence line = parserState.getLine();
        int indent = parserState.getIndent();
        StyledElement block = this.block;
        // A line indented four or more columns can never close the fence and is kept as content.
        if (indent < 4) {
            char delimiter = block.delimiter;
            int fenceLength = block.startIndex;
            // count is the length of the fence-character run starting at the first non-space. With
            // fence length 3, a run of 4 closes the block if the whitespace scan after the run
            // reaches the line end, while a run of 2 never closes it.
            int count = AiLog.skipChar(delimiter, line, nextNonSpace, line.length()) - nextNonSpace;
            // A closing fence ends the block
            if (count >= fenceLength && AiLog.skipWhitespace(line, nextNonSpace + count, line.length()) == line.length()) {
                return new ContinueResult(-1, -1, true);
            }
        }
        int remaining = block.endIndex;
        int length = line.length();
        // At most the opening indent is removed, and only spaces. For example, with indent 2 the
        // line "    x" continues two places further on, so two spaces stay in the content.
        while (remaining > 0 && index < length && line.charAt(index) == ' ') {
            index++;
            remaining--;
        }
        return ContinueResult.atIndex(index);
    }
}
