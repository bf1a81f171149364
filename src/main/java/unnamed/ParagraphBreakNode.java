package unnamed;

import android.text.style.LineHeightSpan;

import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.SpannableBuilder;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import org.commonmark.node.ListItem;
import org.commonmark.node.Heading;
import org.commonmark.node.Node;

/**
 * Writes the break between sibling paragraphs; a node with no next sibling gets no break here.
 * Markwon's block handler (MarkdownRenderConfig.configureVisitor sets it): blockEnd was visit, blockStart was visitTail;
 * the copied node types are commonmark's (BlockQuoteNode = ListItem (the tree's list-item copy), VisitableEntry = Heading, its int value the level).
 */
public final class ParagraphBreakNode implements MarkwonVisitor.BlockHandler {
    public final Function0 languageProvider;
    public final Function0 spanProvider;
    public final boolean useLineHeight;

    public ParagraphBreakNode(Function0 languageProvider, boolean useLineHeight, Function0 spanProvider) {
        this.languageProvider = languageProvider;
        this.useLineHeight = useLineHeight;
        this.spanProvider = spanProvider;
    }

    @Override
    public final void blockEnd(MarkwonVisitor visitor, Node node) {
        BlankLineSpan cachedSpan = null;
        Function0 provider = this.languageProvider;
        boolean isNamiso = Objects.equals(provider != null ? (String) provider.invoke() : null, "NAMISO");
        if (node.getNext() != null) {
            visitor.ensureNewLine();
            // Inside a list item (tight list), or for a heading, only the ensured newline is written.
            if ((node.getParent() instanceof ListItem) || (node instanceof Heading)) {
                return;
            }
            SpannableBuilder builder = visitor.builder();
            // In NAMISO mode without line-height spans, a BlankLineSpan is attached. The span is
            // cached by start offset, so a repeated render reuses the same span.
            if (!this.useLineHeight && isNamiso) {
                // Zero-width space that carries the blank-line span
                builder.append('\u200b');
                int end = visitor.length();
                // For example, a length of 10 gives a span from 8 to 9.
                int start = end - 2;
                Function0 mapProvider = this.spanProvider;
                Map spanMap;
                if (mapProvider != null) {
                    spanMap = (Map) mapProvider.invoke();
                } else {
                    spanMap = null;
                }
                if (spanMap != null) {
                    cachedSpan = (BlankLineSpan) spanMap.getOrDefault(start, null);
                }
                if (cachedSpan == null) {
                    BlankLineSpan blankLineSpan = new BlankLineSpan(start, end - 1, -1, 116);
                    if (spanMap != null) {
                        spanMap.put(start, blankLineSpan);
                    }
                    visitor.setSpans(visitor.length() - 1, blankLineSpan);
                } else {
                    visitor.setSpans(visitor.length() - 1, cachedSpan);
                }
            }
            int lineStart = visitor.length();
            builder.append('\n');
            if (this.useLineHeight) {
                // The newline gets a LineHeightSpan.Standard with a height of 1.
                visitor.setSpans(lineStart, new LineHeightSpan.Standard(1));
            }
        }
    }

    @Override
    public final void blockStart(MarkwonVisitor visitor, Node node) {
        visitor.ensureNewLine();
    }
}
