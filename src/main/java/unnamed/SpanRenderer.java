/*
 * For kind 0, renders a markdown Image node into Markwon's output; every other kind does nothing.
 * Images inside a table are skipped. Otherwise the image is placed on its own line, and its
 * destination, title, start offset, first-line flag and list membership are stored in the render
 * props. The Image span factory then turns those props into spans starting at that offset. An
 * image inside an ordered list also gets a left margin measured with the ThemeTypefaceModule's
 * Paint, so context must be of that type whenever such an image occurs.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import com.hihonor.search.R;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.SpannableBuilder;

import kotlin.jvm.internal.Intrinsics;

import org.commonmark.ext.gfm.tables.TableBlock;
import org.commonmark.node.Image;
import org.commonmark.node.ListItem;
import org.commonmark.node.Node;
import org.commonmark.node.OrderedList;
import org.commonmark.node.Text;

/**
 * Renders one markdown node with Markwon's visitor. kind 0 (the one ThemeTypefaceModule makes) renders an
 * image as its span factory's span; the other kinds are in SpanRendererLibraryCopies.
 */
public final class SpanRenderer implements MarkwonVisitor.NodeVisitor<Node> {
    public final int kind;
    public final RenderVisitor context;

    public SpanRenderer(RenderVisitor renderVisitor, int i) {
        this.kind = i;
        this.context = renderVisitor;
    }

    @Override
    public final void visit(MarkwonVisitor sink, Node treeNode) {
        int i = this.kind;
        Node treeNode2 = null;
        boolean z = true;
        RenderVisitor renderVisitor = this.context;
        Node treeNode3 = treeNode;
        switch (i) {
            case 0:
                Image tableNode = (Image) treeNode3;
                Node treeNode4 = treeNode;
                Intrinsics.checkNotNullParameter(sink, "visitor");
                Intrinsics.checkNotNullParameter(treeNode4, "image");
                MarkwonConfiguration holder = sink.configuration();
                SpanFactory provider = holder.spansFactory().get(Image.class);
                // Without a span factory registered for Image, the node produces no output at all.
                if (provider != null) {
                    // Nothing is rendered when an ancestor is a table
                    TableBlock emptyCodecAdapter = null;
                    // The walk checks the node's parent and every ancestor above it, stopping at
                    // the root, whose parent is null.
                    Node parent = treeNode4 != null ? treeNode4.getParent() : null;
                    Node treeNode5 = treeNode4;
                    while (true) {
                        if (parent == null) {
                            break;
                        }
                        if (treeNode5.getParent() instanceof TableBlock) {
                            Node parent2 = treeNode5.getParent();
                            if (!(parent2 instanceof TableBlock)) {
                                parent2 = null;
                            }
                            emptyCodecAdapter = (TableBlock) parent2;
                            break;
                        } else {
                            treeNode5 = treeNode5.getParent();
                            parent = treeNode5.getParent();
                        }
                    }
                    if (emptyCodecAdapter != null) {
                        return;
                    }
                    // ensureNewLine puts the image at the start of a line before its offset is
                    // taken.
                    sink.ensureNewLine();
                    SpannableBuilder builder = sink.builder();
                    Intrinsics.checkNotNullExpressionValue(builder, "builder(...)");
                    // An empty builder means the image is the first output. That fact is later
                    // stored as isFirstLineKey.
                    boolean z2 = builder.length() == 0;
                    if (z2) {
                        SpannableBuilder spanCollector = builder;
                        spanCollector.append('\n');
                        // A newline is inserted ahead of the image and given a one-pixel
                        // LineHeightSpan at offset 0, so this leading line takes almost no height.
                        sink.setSpans(0, new LineHeightSpan.Standard(1));
                    }
                    int position = sink.length();
                    // A trailing empty line without spans takes the span instead of a new placeholder character
                    boolean z3 = true;
                    // Math.max keeps the window valid for a builder shorter than two characters.
                    // For example, "Hi" followed by two newlines has length 4. If the newline at
                    // index 3 carries no spans, the image starts at 3 and reuses it.
                    if (Intrinsics.areEqual(builder.subSequence(Math.max(position - 2, 0), position).toString(), "\n\n")) {
                        int i3 = position - 1;
                        if (builder.getSpans(i3, position).isEmpty()) {
                            position = i3;
                            z3 = false;
                        }
                    }
                    // The raw destination passes through the configuration's
                    // imageDestinationProcessor before it is stored.
                    String process = holder.imageDestinationProcessor().process(tableNode.getDestination());
                    Intrinsics.checkNotNullExpressionValue(process, "process(...)");
                    RenderProps renderProps = sink.renderProps();
                    Intrinsics.checkNotNullExpressionValue(renderProps, "renderProps(...)");
                    ImageUtils2.isFirstLineKey.set(renderProps, z2);
                    ImageUtils2.imageDestinationKey.set(renderProps, process);
                    ImageUtils2.startLocKey.set(renderProps, position);
                    io.noties.markwon.Prop<String> propertyKey = ImageUtils2.titleKey;
                    Node firstChild = treeNode4.getFirstChild();
                    Text literalExpression = firstChild instanceof Text ? (Text) firstChild : null;
                    // The title prefers the literal of a Text first child. It falls back to the
                    // node's title when there is no such child or its literal is null.
                    propertyKey.set(renderProps, literalExpression != null && literalExpression.getLiteral() != null ? literalExpression.getLiteral() : tableNode.getTitle());
                    // The nearest ListItem ancestor decides isInListKey and the left margin
                    // below.
                    Node parent3 = treeNode4 != null ? treeNode4.getParent() : null;
                    while (true) {
                        if (parent3 == null) {
                            break;
                        }
                        if (treeNode4.getParent() instanceof ListItem) {
                            Node parent4 = treeNode4.getParent();
                            if (!(parent4 instanceof ListItem)) {
                                parent4 = null;
                            }
                            treeNode2 = (ListItem) parent4;
                            break;
                        }
                        treeNode4 = treeNode4.getParent();
                        parent3 = treeNode4.getParent();
                    }
                    if (treeNode2 == null) {
                        z = false;
                    }
                    ImageUtils2.isInListKey.set(renderProps, z);
                    if (treeNode2 != null) {
                        Node blockNode = treeNode2.getParent();
                        // Only ordered lists get a margin. An image in a bullet list is marked as
                        // in a list but leaves imgMarginLeftKey unset.
                        if (blockNode instanceof OrderedList) {
                            // The label uses the list's start number, not the item's own position,
                            // followed by a no-break space.
                            String label = ((OrderedList) blockNode).getStartNumber() + ".\u00a0";
                            // The cast requires context to be a ThemeTypefaceModule. The text size
                            // of the Paint it holds is overwritten with the body2 dimension before
                            // measuring.
                            ThemeTypefaceModule themeTypefaceModule = (ThemeTypefaceModule) renderVisitor;
                            ((Paint) themeTypefaceModule.typefaceHolder.getValue()).setTextSize(AppContextHolder2.getAppContext().getResources().getDimension(R.dimen.magic_text_size_body2));
                            // The margin is the larger of the theme's block margin and the label
                            // width rounded to nearest. For example, a width of 21.6 becomes 22,
                            // and a block margin of 24 would win.
                            ImageUtils2.imgMarginLeftKey.set(renderProps, Math.max(holder.theme().getBlockMargin(), (int) (((Paint) themeTypefaceModule.typefaceHolder.getValue()).measureText(label) + 0.5f)));
                        }
                    }
                    // All props are set before this call because the factory builds its spans from
                    // them. A null result means nothing is drawn for the image.
                    Object map = provider.getSpans(holder, renderProps);
                    if (map != null) {
                        if (z3) {
                            // 8203 is a zero-width space. It gives the spans a character to cover
                            // when no existing newline was reused.
                            builder.append((char) 8203);
                        }
                        // Markwon's setSpans applies the spans from position to the current end of
                        // the output.
                        sink.setSpans(position, map);
                        return;
                    }
                    // With null spans and z3 true, nothing was appended, so nothing needs undoing.
                    // In the reused-newline case, the last builder character is dropped instead.
                    if (!z3) {
                        builder.removeFromEnd(1);
                        return;
                    }
                    return;
                }
                return;
            // Every kind other than 0 returns without producing output.
            default:
                return;
        }
    }
}
