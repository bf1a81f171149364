package unnamed;

import android.text.style.LineHeightSpan;

import java.util.Objects;

/**
 * Writes the break between sibling paragraphs; a node with no next sibling gets no break here.
 */
public final class ParagraphBreakNode implements PlaybackStateListener {
    public final ValueProvider languageProvider;
    public final ValueProvider spanProvider;
    public final boolean useLineHeight;

    public ParagraphBreakNode(ValueProvider languageProvider, boolean useLineHeight, ValueProvider spanProvider) {
        this.languageProvider = languageProvider;
        this.useLineHeight = useLineHeight;
        this.spanProvider = spanProvider;
    }

    @Override
    public final void visit(TreeNode node, Sink visitor) {
        BlankLineSpan cachedSpan = null;
        ValueProvider provider = this.languageProvider;
        boolean isNamiso = Objects.equals(provider != null ? (String) provider.invoke() : null, "NAMISO");
        if (node.nextSibling != null) {
            visitor.ensureNewLine();
            // Inside a block quote, or for a VisitableEntry, only the ensured newline is written.
            if ((node.getParent() instanceof BlockQuoteNode) || (node instanceof VisitableEntry)) {
                return;
            }
            SpanCollector builder = visitor.builder;
            // In NAMISO mode without line-height spans, a BlankLineSpan is attached. The span is
            // cached by start offset, so a repeated render reuses the same span.
            if (!this.useLineHeight && isNamiso) {
                // Zero-width space that carries the blank-line span
                builder.append('\u200b');
                int end = visitor.length();
                // For example, a length of 10 gives a span from 8 to 9.
                int start = end - 2;
                ValueProvider mapProvider = this.spanProvider;
                IntKeyMap spanMap;
                if (mapProvider != null) {
                    spanMap = (IntKeyMap) mapProvider.invoke();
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
    public final void visitTail(TreeNode node, Sink visitor) {
        visitor.ensureNewLine();
    }
}
