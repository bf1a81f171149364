/*
 * Rendering plugin for rich text that maps node classes to span factories and visitors, and writes
 * labelled code blocks through appendLabel. beforeSetText works on the final Spanned: it measures
 * label widths with the view's paint and attaches a view span. afterSetText then enables link
 * taps.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.hihonor.search.feature.aiso.view.StreamTextView;

import java.util.ArrayList;

/**
 * 为各类节点注册 span 工厂与访问器，并在设置文本前后处理 span
 */
public final class RichTextRenderer extends RenderVisitor {
    public final ArrayList pending = new ArrayList(0);
    public boolean skipLinkMovement;

    /**
     * Writes a block framed by non-breaking spaces, holding a newline, the code text and a
     * guaranteed line end. It then stores info under CODE_INFO and applies the node's spans from
     * the recorded start to the current end.
     */
    public static void appendLabel(Sink sink, String info, String code, TreeNode node) {
        sink.blockStart(node);
        int start = sink.length();
        TextBuilder builder = sink.builder;
        builder.buffer.append('\u00a0');
        StringBuilder buffer = builder.buffer;
        buffer.append('\n');
        sink.config.highlighter.getClass();
        // Spans are copied at the buffer length taken before the code is appended, which is the
        // offset where the code text begins. This call must therefore stay before the append.
        builder.copySpans(buffer.length(), code);
        buffer.append((CharSequence) code);
        sink.ensureNewLine();
        builder.append('\u00a0');
        RenderKeys.CODE_INFO.set(sink.props, info);
        sink.applySpans(node, start);
        sink.blockEnd(node);
    }

    @Override
    public final void afterSetText(TextView textView) {
        // LinkMovementMethod is what makes ClickableSpans respond to taps. A movement method
        // already set on the view is kept, and skipLinkMovement turns this step off.
        if (!this.skipLinkMovement && textView.getMovementMethod() == null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public final void beforeSetText(StreamTextView streamTextView, Spanned spanned) {
        int length;
        ViewSpan[] viewSpanArr;
        // A null argument fails both instanceof tests, so nothing is done for it.
        if (spanned instanceof Spanned) {
            LabelLeadingMarginSpan[] labelLeadingMarginSpanArr = (LabelLeadingMarginSpan[]) spanned.getSpans(0, spanned.length(), LabelLeadingMarginSpan.class);
            if (labelLeadingMarginSpanArr != null) {
                Paint paint = streamTextView.getPaint();
                for (LabelLeadingMarginSpan labelLeadingMarginSpan : labelLeadingMarginSpanArr) {
                    // Adding 0.5 before the int cast rounds the measured width: 12.4 px becomes 12
                    // and 12.6 px becomes 13.
                    labelLeadingMarginSpan.labelWidth = ((int) (paint.measureText(labelLeadingMarginSpan.label) + 0.5f));
                }
            }
        }
        if (spanned instanceof Spannable) {
            Spannable spannable = (Spannable) spanned;
            length = spannable.length();
            viewSpanArr = (ViewSpan[]) spannable.getSpans(0, length, ViewSpan.class);
            if (viewSpanArr != null) {
                for (ViewSpan viewSpan : viewSpanArr) {
                    // Old view spans are removed first so that repeated calls leave exactly one.
                    spannable.removeSpan(viewSpan);
                }
            }
            // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE, so the span also stretches over text that is
            // later inserted at either end.
            spannable.setSpan(new ViewSpan(streamTextView), 0, length, 18);
        }
    }

    @Override
    public final void configureSpans(TypeRegistry registry) {
        ConfigFactory factory = new ConfigFactory(3);
        registry.setFactory(VisitableNode2.class, new ConfigFactory(9));
        registry.setFactory(ImageNode.class, new ConfigFactory(5));
        registry.setFactory(VisitableItem.class, new ConfigFactory(2));
        registry.setFactory(NamedElement.class, new ConfigFactory(4));
        // StyledElement and TextNode share one factory instance; every other class gets its own.
        registry.setFactory(StyledElement.class, factory);
        registry.setFactory(TextNode.class, factory);
        registry.setFactory(BlockQuoteNode.class, new ConfigFactory(8));
        registry.setFactory(VisitableEntry.class, new ConfigFactory(6));
        registry.setFactory(DestinationTitleEvent.class, new ConfigFactory(7));
        registry.setFactory(ThematicBreakNode.class, new ConfigFactory(10));
    }

    @Override
    public final void configureVisitor(PluginBuilder builder) {
        builder.on(LiteralExpression.class, new LinkCallback(this, 1));
        builder.on(VisitableNode2.class, new MarkdownNodeRenderer(6));
        builder.on(ImageNode.class, new MarkdownNodeRenderer(7));
        builder.on(VisitableItem.class, new MarkdownNodeRenderer(8));
        builder.on(NamedElement.class, new MarkdownNodeRenderer(9));
        builder.on(StyledElement.class, new MarkdownNodeRenderer(10));
        builder.on(TextNode.class, new MarkdownNodeRenderer(11));
        builder.on(TableNode.class, new MarkdownNodeRenderer(12));
        // SoftBreakNode and CharPayload get separate renderers of the same kind, 14.
        builder.on(SoftBreakNode.class, new MarkdownNodeRenderer(14));
        builder.on(CharPayload.class, new MarkdownNodeRenderer(14));
        builder.on(BlockQuoteNode.class, new MarkdownNodeRenderer(13));
        builder.on(ThematicBreakNode.class, new MarkdownNodeRenderer(0));
        builder.on(VisitableEntry.class, new MarkdownNodeRenderer(1));
        builder.on(ElementNode.class, new MarkdownNodeRenderer(2));
        builder.on(VisitableNode.class, new MarkdownNodeRenderer(3));
        builder.on(HardBreakNode.class, new MarkdownNodeRenderer(4));
        builder.on(DestinationTitleEvent.class, new MarkdownNodeRenderer(5));
    }
}
