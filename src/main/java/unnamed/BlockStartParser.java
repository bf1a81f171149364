/*
 * Decides whether a Markdown line opens a new block, with one block type per value of kind: 0 for
 * ATX and setext headings, 1 for HTML blocks, 2 for list items, 3 for the marker that
 * ThematicBreakBlock.isBlockquoteMarker accepts, 4 for fenced code, 5 for indented code, and any
 * other value for thematic breaks. convert reads the line, the first non-space index pos, indent
 * and column from the LineParserState. It asks the matched parser for pending paragraph text and
 * for the current block. A match returns a BlockStartResult with the blocks to open, and either
 * currentIndex set to a character index already consumed or pendingIndex set to a column; no match
 * returns null.
 */
package unnamed;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BlockStartParser extends ResultConverter{

    /**
     * Fixed at construction, so each instance only ever tests for one block type.
     */
    public final int kind;

    public BlockStartParser(int kind) {
        this.kind = kind;
    }

    /**
     * Every branch casts parserState to LineParserState, so callers must pass one. Kinds 0, 1, 2,
     * 4 and the default refuse lines indented four or more columns, while kind 5 requires such
     * indentation.
     */
    @Override
    public final BlockStartResult convert(ParseContext parserState, final ParserContext matchedBlockParser) {
        switch (kind) {
            case 0: {
                final LineParserState state = (LineParserState) parserState;
                // Four or more columns of indentation make the line indented code, so neither
                // heading form is tried.
                if (state.indent < 4) {
                    Block block = null;
                    int atxHeading;
                    int setextHeading;
                    final CharSequence line = state.line;
                    int nonSpace = state.pos;
                    // The distance from nonSpace to the index ParsingUtils.indexOf returns is
                    // taken as the length of the opening '#' run, and only 1 to 6 is accepted. For
                    // example, "### x" gives level 3, while seven '#' give no ATX heading.
                    atxHeading = ParsingUtils.indexOf('#', line, nonSpace, line.length()) - nonSpace;
                    if (atxHeading != 0 && atxHeading <= 6) {
                        final int newOff = nonSpace + atxHeading;

                        // When the '#' run reaches the end of the line, the heading is empty.
                        // Otherwise the next character must be a space or tab, so "#tag" leaves
                        // block null and falls through to the setext check.
                        if (newOff < line.length()) {
                            char next = line.charAt(newOff);
                            if (next == '\t' || next == ' ') {
                                int start = newOff;
                                int end;
                                // Trims trailing spaces and tabs, stopping at newOff. contentEnd
                                // becomes the last non-blank index, or newOff - 1 when only blanks
                                // follow the marker.
                                end = line.length() - 1;
                                while (end >= start) {
                                    next = line.charAt(end);
                                    if (next == '\t' || next == ' ') {
                                        end--;
                                    } else {
                                        break;
                                    }
                                }
                                int contentEnd = end;

                                //从end开始#
                                start = end;
                                // Leaves start just before any closing '#' run; with no such run,
                                // start equals contentEnd.
                                while (start >= newOff) {
                                    if (line.charAt(start) == '#') {
                                        start--;
                                    } else {
                                        break;
                                    }
                                }

                                //从start开始非#
                                end = start;
                                // end differs from start only when whitespace separates the text
                                // from a closing '#' run.
                                while (end >= newOff) {
                                    next = line.charAt(end);
                                    if (next == '\t' || next == ' ') {
                                        end--;
                                    } else {
                                        break;
                                    }
                                }

                                if (end != start) { // closing # sequence preceded by spaces: drop it
                                    int strEndIdx = end;
                                    // For "## Title ##": contentEnd is 10, start stops at index 8
                                    // (a space) and end at 7, so the text is the slice from index
                                    // 2 up to 8, " Title". The slice starts at the separator after
                                    // the marker, so the text keeps that leading space.
                                    block = new HeadingBlock(atxHeading, line.subSequence(newOff, strEndIdx + 1).toString());
                                } else { // no closing sequence: text up to the trailing spaces
                                    int strEndIdx = contentEnd;
                                    // For "## Title#", the final '#' is not preceded by a blank,
                                    // so end equals start and the text runs to contentEnd: "
                                    // Title#". For "#   ", both indexes fall below newOff and the
                                    // text is empty.
                                    block = new HeadingBlock(atxHeading, line.subSequence(newOff, strEndIdx + 1).toString());

                                }
                            }
                        } else {
                            // Reached when the line is only the '#' run, as in "##", which gives
                            // level 2 with empty text.
                            block = new HeadingBlock(atxHeading, "");
                        }
                    }


                    if (block != null) {
                        BlockStartResult r = new BlockStartResult(new Block[]{block});
                        // An ATX heading always consumes the whole line.
                        r.currentIndex = line.length();
                        return r;
                    }


                    //检查是哪种setext字符，然后用字符检验其它字段规则
                    char first = line.charAt(nonSpace);
                    // Holds 0 when the line is not an underline, 1 for an '=' underline and 2 for
                    // a '-' underline.
                    setextHeading = 0;
                    if (first == '=') {
                        // The line is a level 1 underline when skipping spaces from the index
                        // ParsingUtils.indexOf returns reaches the end of the line, so no other
                        // character may follow.
                        int indexOf = ParsingUtils.indexOf('=', line, nonSpace + 1, line.length());
                        int i = ParsingUtils.skipSpaces(line, indexOf, line.length());
                        if (i >= line.length()) {
                            setextHeading= 1;
                        }
                    }
                    // an '=' line that is no level 1 underline is still checked as a '-' line
                    if (setextHeading == 0 && (first == '=' || first == '-')) {

                        // The search starts one past the first character, so the first character
                        // itself is not re-tested.
                        int indexOf = ParsingUtils.indexOf('-', line, nonSpace + 1, line.length());
                        int i = ParsingUtils.skipSpaces(line, indexOf, line.length());
                        if (i >= line.length()) {
                            setextHeading= 2;
                        }
                    }

                    if (setextHeading > 0) {
                        // An underline only makes a heading when paragraph text is pending. That
                        // text, not the underline, becomes the heading content; without it the
                        // line opens nothing here.
                        final StringBuilder content = matchedBlockParser.getContentBuilder();
                        if (content != null) {
                            Block newBlock = new HeadingBlock(setextHeading, content.toString());
                            BlockStartResult r = new BlockStartResult(new Block[]{newBlock});
                            r.currentIndex = line.length();
                            // Only this setext path sets paused on its result.
                            r.paused = true;
                            return r;
                        }
                    }

                }
                // Reached for indented lines and for lines that match neither heading form.
                return null;
            }
            case 1: {
                final LineParserState state = (LineParserState) parserState;
                final int nonSpace = state.pos;
                final CharSequence line = state.line;
                // An HTML block needs '<' as the first non-space character.
                if (state.indent < 4 && line.charAt(nonSpace) == '<') {
                    Pattern[] patterns = null;
                    Pattern blockOpen;
                    Pattern blockClose;
                    // Types are tried in ascending order, and the first opener found wins.
                    for (int blockType = 1; blockType <= 7; blockType++) {
                        // type 7 can't interrupt a paragraph
                        if (blockType == 7 && ((Block) matchedBlockParser.currentBlock).getCurrentBlock() instanceof ParagraphBlock) break;

                        // Each PATTERNS entry pairs an opening pattern with the closing pattern
                        // stored in the new block.
                        patterns = HtmlBlock.PATTERNS[blockType];
                        blockOpen = patterns[0];
                        blockClose = patterns[1];
                        // The matcher only sees the line from nonSpace on. find() may match
                        // anywhere in that slice unless the pattern anchors itself.
                        final Matcher matcher = blockOpen.matcher(line.subSequence(nonSpace, line.length()));
                        if (matcher.find()) {
                            BlockStartResult r = new BlockStartResult(new Block[]{new HtmlBlock(blockClose)});
                            // Consumption is set from state.lineEnd, not from line.length().
                            r.currentIndex = (state.lineEnd);
                            return r;
                        }
                    }
                }
                return null;
            }
            case 2: {
                final Block lastBlock = (Block) matchedBlockParser.currentBlock;
                LineParserState state = (LineParserState) parserState;
                // Indented lines cannot start a list item here.
                if (state.indent >= 4) {
                    return null;
                }

                int nonSpace = state.pos;
                // Starts as the column of the marker: the current column plus the indentation in
                // front of it.
                int newColumn = state.column + state.indent;
                // True when paragraph text is pending, meaning the item would interrupt a
                // paragraph; that case faces stricter rules below.
                boolean startsParagraph = matchedBlockParser.getContentBuilder() != null;

                ListItemMarker listItemMarker=null;
                //bullet
                CharSequence line = state.line;
                char marker= line.charAt(nonSpace);
                 if((marker == '*' || marker == '+') || marker=='-'){
                    // the marker must be followed by a space, a tab or the end of the line
                    if(nonSpace + 1 < line.length() && line.charAt(nonSpace + 1) != '\t' && line.charAt(nonSpace + 1) != ' '){
                        listItemMarker= null;
                    }else {
                        BulletListMarker ulMarker;
                        ulMarker = new BulletListMarker();
                        ulMarker.marker = (marker);
                        // The index here is the character index just after the marker. It is later
                        // replaced by a column.
                        ListItemMarker lim = new ListItemMarker(ulMarker, nonSpace + 1);
                        listItemMarker= lim;
                    }
                }else {
                    //ordered
                    int digits = 0;
                    int length = line.length();
                    int pos = nonSpace;

                    // The scan stops at ')' or '.', at any non-digit, or on a tenth digit. At most
                    // nine digits can pass, which keeps Integer.parseInt within int range.
                    while (pos < length) {

                        marker = line.charAt(pos);
                        if (marker == ')') {
                            break;
                        }
                        if (marker == '.') {
                            break;
                        }
                        if (marker < '0' || marker > '9') {
                            break;
                        }
                        digits++;
                        if (digits > 9) {
                            break;
                        }

                        pos++;
                    }
                    // For "12. x", pos stops at the '.' (index 2) and index 3 is a space, so the
                    // start number is 12 and the marker index is 3. "1234567890." fails because
                    // the scan stops on a digit.
                    if ( digits >= 1 &&
                            (marker == ')' || marker == '.' )
                            && (pos + 1 >= line.length() || line.charAt(pos + 1) == '\t' || line.charAt(pos + 1) == ' '))
                    {
                        String digit = line.subSequence(nonSpace, pos).toString();
                        int start = Integer.parseInt(digit);
                        OrderedListMarker olMarker = new OrderedListMarker();
                        olMarker.count = (start);
                        olMarker.marker = (marker);
                        ListItemMarker lim = new ListItemMarker(olMarker, pos + 1);
                        listItemMarker = lim;
                    }else {
                        listItemMarker= null;
                    }
                }
                ListItemMarker listItemMarkerAlt=null;
                 if(listItemMarker!=null){
                     //listitem
                     ListMarker listItem = listItemMarker.owner;
                     int index = listItemMarker.index;
                     // column right after the marker
                     int columnAfterMarker = index - nonSpace + newColumn;
                     final CharSequence line2 = line;
                     int columnRef2 = columnAfterMarker;
                     int length2 = line2.length();
                     boolean blank = true;
                     // Tabs advance to the next multiple of 4 (column 5 goes to 8) and spaces by
                     // one. blank stays true when nothing but whitespace follows the marker.
                     while (index < length2) {
                         final char cur = line2.charAt(index);
                         switch (cur) {
                             case '\t' :
                                 columnRef2 += 4 - columnRef2 % 4;
                                 index++;
                                 continue;

                             case ' ':
                                 columnRef2++;
                                 index++;
                                 continue;
                         }
                         blank = false;
                         break;
                     }

                     // Outside a paragraph any item is accepted. When interrupting a paragraph,
                     // the item must have content, and an ordered item must start at 1, so "2. x"
                     // or an empty "-" after paragraph text opens nothing.
                     if ((!startsParagraph ||
                             (!(listItem instanceof OrderedListMarker) || ((OrderedListMarker) listItem).count == 1) && !blank)
                     )
                     {
                         // "-   foo" has columnRef2 at 4, so content starts at column 4. "-
                         // foo" reaches column 7, more than 4 past column 1, so content starts at
                         // column 2 and the extra blanks stay with the content.
                         boolean indentedCode = columnRef2 - columnAfterMarker > 4;
                         if ( indentedCode || blank) {
                             newColumn = columnAfterMarker + 1;
                         } else {
                             newColumn = columnRef2;
                         }

                         // From here on, index holds the content column instead of a character
                         // index.
                         listItemMarker = new ListItemMarker(listItem,newColumn);

                     }else{
                         // listItemMarkerAlt is always null, so a rejected item makes convert
                         // return null.
                         listItemMarker=listItemMarkerAlt;
                     }
                 }else{
                     listItemMarker = listItemMarkerAlt;
                 }


                // If we've got a match, we're adding a new item
                if (listItemMarker != null) {

                    newColumn = listItemMarker.index;
                    ListMarker listMarker = listItemMarker.owner;

                    // The indent width is relative to the current column; for example, column 0
                    // with content at column 2 gives 2.
                    ListItemIndent listItemIndent = new ListItemIndent(newColumn - state.column);
                    Block[] newBlockList;
                    // the previous list is continued when its marker character is the same
                    boolean sameList = false;
                    if (lastBlock instanceof ListBlock) {
                        // The open list's current block is cast to ListMarker.
                        ListMarker previousMarker = (ListMarker) lastBlock.getCurrentBlock();
                        if (previousMarker instanceof BulletListMarker && listMarker instanceof BulletListMarker) {
                            // Bullets continue a list only with the same character, and ordered
                            // items only with the same delimiter, ignoring the start number. A
                            // bullet following an ordered list, or the reverse, starts a new list.
                            sameList = Objects.equals(((BulletListMarker) previousMarker).marker, ((BulletListMarker) listMarker).marker);
                        } else if (previousMarker instanceof OrderedListMarker && listMarker instanceof OrderedListMarker) {
                            sameList = Objects.equals(((OrderedListMarker) previousMarker).marker, ((OrderedListMarker) listMarker).marker);
                        }
                    }
                    if (sameList) {
                        // we reuse previous list, no need to start a new one
                        newBlockList = new Block[]{listItemIndent};
                    } else {
                        //开启一个新块
                        ListBlock listBlock = new ListBlock(listMarker);
                        // Only a newly created list's marker is flagged enabled.
                        listMarker.enabled = (true);
                        // The list comes before its item, so the outer block is opened first.
                        newBlockList = new Block[]{listBlock, listItemIndent};
                    }
                    BlockStartResult r = new BlockStartResult(newBlockList);
                    // The item's content begins at this column.
                    r.pendingIndex = (newColumn);
                    return r;
                }else{
                    return null;
                }
            }
            case 3: {
                final LineParserState state = (LineParserState) parserState;
                final int nonSpace = state.pos;
                // Whether the marker applies is left wholly to isBlockquoteMarker; indentation is
                // not checked in this branch.
                boolean isMarker = ThematicBreakBlock.isBlockquoteMarker(state, nonSpace);
                if (isMarker) {
                    int newColumn =state.column + state.indent;
                    int blockquoteColumn = newColumn + 1;
                    // optional following space or tab
                    CharSequence line = state.line;
                    int next = nonSpace + 1;
                    // One following space or tab is consumed, and a tab counts as a single column
                    // here. With the marker at column 0, "> a" gives pendingIndex 2 and ">a" gives
                    // 1.
                    if (next < line.length() && (line.charAt(next)== '\t' || line.charAt(next)== ' ')) {
                        newColumn = newColumn + 2;
                    }else{
                        newColumn = blockquoteColumn;
                    }
                    // Each match opens a ThematicBreakBlock built with 0.
                    BlockStartResult r = new BlockStartResult(new Block[]{new ThematicBreakBlock(0)});
                    r.pendingIndex = (newColumn);
                    return r;
                } else {
                    return null;
                }
            }
            case 4: {
                final LineParserState state = (LineParserState) parserState;
                int indent = state.indent;
                // fenced code block start
                if (indent < 4) {
                    int nonSpace = state.pos;
                    final CharSequence line = state.line;
                    int backticks = 0;
                    int tildes = 0;
                    // Backticks and tildes are counted in a single run that stops at the first
                    // other character, so a mixed run such as "``~~~" counts both and is rejected
                    // below.
                    for (int i = nonSpace; i < line.length(); i++) {
                        char cp = line.charAt(i);
                        if (cp== '`') {
                            backticks++;
                        } else if (cp== '~') {
                            tildes++;
                        } else {
                            break;
                        }
                    }
                    FencedCodeBlock fencedCodeBlock;
                    // "```js" gives three backticks and no tildes, so it opens a fence, provided
                    // the rest of the line holds no backtick.
                    if (backticks >= 3 && tildes == 0) {
                        // the rest of a backtick fence line may not contain a backtick
                        boolean hasBacktick = false;
                        // Checks the text after the fence run for a backtick.
                        for (int i = backticks + nonSpace; i < line.length(); i++) {
                            if (line.charAt(i) == '`') {
                                hasBacktick = true;
                                break;
                            }
                        }
                        if (!hasBacktick) {
                            fencedCodeBlock = new FencedCodeBlock(backticks, indent, '`');
                        }else {
                            fencedCodeBlock=null;
                        }
                    }else {
                        if (tildes >= 3 && backticks == 0){
                            // A tilde fence accepts any characters after its run.
                            fencedCodeBlock = new FencedCodeBlock(tildes, indent, '~');
                        }else {
                            fencedCodeBlock=null;
                        }
                    }
                    if (fencedCodeBlock != null) {
                        Block[] newBlocks = new Block[]{fencedCodeBlock};
                        BlockStartResult r = new BlockStartResult(newBlocks);
                        // Consumption moves past nonSpace by fencedCodeBlock.fence.length.
                        r.currentIndex = (nonSpace + fencedCodeBlock.fence.length );
                        return r;
                    }

                }
                return null;
            }
            case 5: {
                final LineParserState state = (LineParserState) parserState;
                // Indented code needs four or more columns of indentation and a non-blank line,
                // and cannot start while the tip's current block is a paragraph; such a line is
                // left to the paragraph.
                if (state.indent >= 4 && !state.blank && !(state.getTip().getCurrentBlock() instanceof ParagraphBlock)) {

                    Block[] newBlocks = new Block[]{new HeadingBlock()};
                    BlockStartResult r = new BlockStartResult(newBlocks);
                    // Exactly four columns are consumed; for example, column 0 gives pendingIndex
                    // 4 even when the line has six leading spaces.
                    r.pendingIndex = (state.column + 4);
                    return r;
                } else {
                    return null;
                }
            }
            default: {
                final LineParserState state = (LineParserState) parserState;
                if (state.indent < 4) {
                    final int startIdx = state.pos;
                    CharSequence line = state.line;

                    int asteriskCount = 0;
                    int underscoreCount = 0;
                    int dashCount = 0;
                    int cp;
                    boolean hrule=false;


                    // Every character must be '*', '_', '-', a space or a tab, and any other
                    // character returns null at once, so "--- x" is no break.
                    for (int i = startIdx; i<line.length();) {
                        cp = line.charAt(i);
                        switch (cp) {
                            case '*':
                                asteriskCount++;
                                i++;
                                break;
                            case '_':
                                underscoreCount++;
                                i++;
                                break;
                            case '-':
                                dashCount++;
                                i++;
                                break;
                            case ' ':
                                i++;
                                break;
                            case '\t':
                                i++;
                                break;
                            default:
                                return null;
                        }
                    }
                    // Needs three or more of one marker and none of the other two, with blanks
                    // allowed anywhere: "- - -" and "***" match, while "*-*" and "--" do not.
                    if ((dashCount >= 3 && underscoreCount == 0 && asteriskCount == 0) ||
                            (underscoreCount >= 3 && dashCount == 0 && asteriskCount == 0) ||
                            (asteriskCount >= 3 && dashCount == 0 && underscoreCount == 0)
                    ) {
                        hrule=true;
                    }
                    if (hrule) {
                        BlockStartResult r = new BlockStartResult(new Block[]{new ThematicBreakBlock(2)});
                        // A thematic break consumes the whole line.
                        r.currentIndex = (line.length());
                        return r;
                    }
                }
                return null;
            }
        }
    }


}
