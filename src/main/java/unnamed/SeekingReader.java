package unnamed;

import org.commonmark.parser.block.AbstractBlockParser;
import org.commonmark.parser.block.ParserState;

/**
 * CommonMark block parser that continues a block across lines indented by at least threshold
 * columns. Blank lines are allowed once the block has content. seekTo decides continuation line by
 * line and records whether the last blank line followed a leaf or block-quote node.
 * onSampleConsumed then uses that flag to disable a parent session holder.
 */
public final class SeekingReader extends AbstractBlockParser
{
    public final int threshold;
    public final BlockQuoteNode bufferHolder;
    public boolean hasSeenKeyframe;
    
    public SeekingReader(final int threshold) {
        this.bufferHolder = new BlockQuoteNode();
        this.threshold = threshold;
    }
    
    @Override
    public final boolean onSampleConsumed(final BlockNode node) {
        // The flag is set by the most recent blank line seen in seekTo. It stays set until a later
        // blank line resets it.
        if (this.hasSeenKeyframe) {
            final BlockNode parent = (BlockNode)this.bufferHolder.parent;
            if (parent instanceof AbstractSessionHolder) {
                ((AbstractSessionHolder)parent).enabled = false;
            }
        }
        return true;
    }
    
    @Override
    public final BlockNode getCurrentSample() {
        return this.bufferHolder;
    }
    
    @Override
    public final boolean isReady() {
        return true;
    }
    
    @Override
    public final ContinueResult seekTo(final ParserState convertRequest) {
        // A blank line ends the block if nothing has been added yet. Otherwise parsing continues
        // at the next non-space index.
        final BlockParseState state = (BlockParseState)convertRequest;
        if (state.blank) {
            if (this.bufferHolder.firstChild == null) {
                return null;
            }
            final BlockNode activeBlock = state.activeBlockParser().getCurrentSample();
            this.hasSeenKeyframe = activeBlock instanceof LeafBlockNode || activeBlock instanceof BlockQuoteNode;
            return ContinueResult.atIndex(state.nextNonSpaceIndex);
        }
        else {
            final int indent = state.indent;
            final int threshold = this.threshold;
            // An indented line continues the block, consuming exactly threshold columns. Example:
            // threshold 4, indent 6 at column 0 continues at column 4, leaving two spaces of
            // content.
            if (indent >= threshold) {
                return new ContinueResult(-1, state.column + threshold, false);
            }
            return null;
        }
    }
}
