/*
 * A block rule for a commonmark parser, whose behaviour is chosen by mode. Mode 0 starts a block
 * on a '>' blockquote marker, mode 1 starts at the scan's current index without any test, and
 * other modes never start a block. The constructor picks the state object from the mode: 0 gets
 * VisitableItem, 1 gets ParagraphContent and 2 gets ListContent. getState casts that object back
 * to the same types for modes 0, 1 and 2. Every ParserState passed in is cast to LineScanState.
 */
package unnamed;

import org.commonmark.parser.block.ParserState;

public final class BlockStartRule extends BlockBase {
    public final int mode;
    public final VisitableBase state;

    /**
     * True only when the line's indent is under 4 and position i holds '>'. An indent of 4 or more
     * does not count as a marker, and an index past the end of the line also gives false.
     */
    public static boolean isBlockquoteMarker(ParserState request, int i) {
        CharSequence line = ((LineScanState) request).line;
        return ((LineScanState) request).indent < 4 && i < line.length() && line.charAt(i) == '>';
    }

    /**
     * Modes 0 and 1 accept any child block; every other mode accepts none.
     */
    @Override
    public final boolean canContain(VisitableBase child) {
        switch (this.mode) {
            case 0:
            case 1:
                return true;
            default:
                return false;
        }
    }

    public BlockStartRule(int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.state = new ParagraphContent();
                return;
            case 2:
                this.state = new ListContent();
                return;
            default:
                this.state = new VisitableItem();
                return;
        }
    }

    /**
     * Does nothing, so no line text is kept by this rule.
     */
    @Override
    public final void feed(CharSequence line) {
    }

    @Override
    public final BlockResult tryStart(ParserState request) {
        BlockResult blockResult = null;
        switch (this.mode) {
            case 0:
                int position = ((LineScanState) request).nextNonSpaceIndex;
                if (isBlockquoteMarker(request, position)) {
                    LineScanState scan = (LineScanState) request;
                    // The offset lands just past the '>' marker. For example, column 0 and indent
                    // 2 give 3, or 4 when a tab or space follows the marker.
                    int base = scan.column + scan.indent;
                    int spaceOffset = base + 1;
                    CharSequence line = scan.line;
                    position++;
                    if (position < line.length()) {
                        char c = line.charAt(position);
                        // An optional tab or space after '>' belongs to the marker.
                        if (c == '\t' || c == ' ') {
                            spaceOffset = base + 2;
                        }
                    }
                    // The column after the marker and its optional space is passed as the second
                    // argument.
                    blockResult = new BlockResult(-1, spaceOffset, false);
                }
                return blockResult;
            case 1:
                // Starts at the current index without checking the line's content.
                return BlockResult.atIndex(((LineScanState) request).index);
            default:
                return null;
        }
    }

    @Override
    public final VisitableBase getState() {
        int i = this.mode;
        VisitableBase visitableBase = this.state;
        switch (i) {
            case 0:
                return (VisitableItem) visitableBase;
            case 1:
                return (ParagraphContent) visitableBase;
            default:
                return (ListContent) visitableBase;
        }
    }

    /**
     * Modes 0 and 1 always hold other blocks; any other mode holds them only when this instance is
     * a ListBlockRule.
     */
    @Override
    public final boolean isContainer() {
        switch (this.mode) {
            case 0:
            case 1:
                return true;
            default:
                return (Object) this instanceof ListBlockRule;
        }
    }
}
