package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import com.hihonor.search.R;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Renders one tree node into the sink. kind picks the node type: 0 is a TableNode as a provider
 * span, 1 is LiteralExpression text, 2 is BaseDefaults, and anything else is a ResultItem.
 */
public final class SpanRenderer implements ResultCallback6 {
    public final int kind;
    public final RenderVisitor context;

    public SpanRenderer(RenderVisitor renderVisitor, int i) {
        this.kind = i;
        this.context = renderVisitor;
    }

    @Override
    public final void onResult(TreeNode treeNode, Sink sink) {
        int i = this.kind;
        TreeNode treeNode2 = null;
        boolean z = true;
        RenderVisitor renderVisitor = this.context;
        TreeNode treeNode3 = treeNode;
        switch (i) {
            case 0:
                TableNode tableNode = (TableNode) treeNode3;
                TreeNode treeNode4 = treeNode;
                Intrinsics.checkNotNullParameter(sink, "visitor");
                Intrinsics.checkNotNullParameter(treeNode4, "image");
                ComponentHolder holder = sink.components;
                SpanProvider provider = holder.resultHandler.getService(TableNode.class);
                // Without a provider registered for TableNode, the node produces no output at all.
                if (provider != null) {
                    // Nothing is rendered when an ancestor is an EmptyCodecAdapter
                    EmptyCodecAdapter emptyCodecAdapter = null;
                    TreeNode parent = treeNode4 != null ? treeNode4.getParent() : null;
                    TreeNode treeNode5 = treeNode4;
                    while (true) {
                        if (parent == null) {
                            break;
                        }
                        // The test looks at the current node's parent and climbs one level per
                        // pass until it reaches the root.
                        if (treeNode5.getParent() instanceof EmptyCodecAdapter) {
                            TreeNode parent2 = treeNode5.getParent();
                            if (!(parent2 instanceof EmptyCodecAdapter)) {
                                parent2 = null;
                            }
                            emptyCodecAdapter = (EmptyCodecAdapter) parent2;
                            break;
                        } else {
                            treeNode5 = treeNode5.getParent();
                            parent = treeNode5.getParent();
                        }
                    }
                    if (emptyCodecAdapter != null) {
                        return;
                    }
                    sink.openBlock();
                    SpanCollector builder = sink.builder;
                    Intrinsics.checkNotNullExpressionValue(builder, "builder(...)");
                    // An empty builder gets a newline with a one-pixel LineHeightSpan at offset 0,
                    // so later spans have a first line to sit on. z2 also feeds isFirstLineKey.
                    boolean z2 = builder.text.length() == 0;
                    if (z2) {
                        SpanCollector spanCollector = builder;
                        spanCollector.append('\n');
                        sink.setSpan(0, new LineHeightSpan.Standard(1));
                    }
                    int position = sink.position();
                    // A trailing empty line without spans takes the span instead of a new placeholder character
                    boolean z3 = true;
                    // Example: text "ab\n\n" gives position 4. If offset 3 has no spans, the span
                    // goes on that newline and no zero-width space is appended.
                    if (Intrinsics.areEqual(builder.subSequence(Math.max(position - 2, 0), position).toString(), "\n\n")) {
                        int i3 = position - 1;
                        if (builder.spansBetween(i3, position).isEmpty()) {
                            position = i3;
                            z3 = false;
                        }
                    }
                    holder.settingsStore.getClass();
                    String process = tableNode.processed;
                    Intrinsics.checkNotNullExpressionValue(process, "process(...)");
                    TypeRegistry renderProps = sink.props;
                    Intrinsics.checkNotNullExpressionValue(renderProps, "renderProps(...)");
                    ImageUtils2.isFirstLineKey.setValue(renderProps, z2);
                    ImageUtils2.imageDestinationKey.setValue(renderProps, process);
                    ImageUtils2.startLocKey.setValue(renderProps, position);
                    PropertyKey propertyKey = ImageUtils2.titleKey;
                    TreeNode firstChild = treeNode4.firstChild;
                    LiteralExpression literalExpression = firstChild instanceof LiteralExpression ? (LiteralExpression) firstChild : null;
                    // The title is the first child's literal text when it has one, otherwise the
                    // node's fallback.
                    propertyKey.setValue(renderProps, literalExpression != null && literalExpression.text != null ? literalExpression.text : tableNode.fallback);
                    // The nearest BlockQuoteNode ancestor decides isInListKey and the left margin
                    // below.
                    TreeNode parent3 = treeNode4 != null ? treeNode4.getParent() : null;
                    while (true) {
                        if (parent3 == null) {
                            break;
                        }
                        if (treeNode4.getParent() instanceof BlockQuoteNode) {
                            TreeNode parent4 = treeNode4.getParent();
                            if (!(parent4 instanceof BlockQuoteNode)) {
                                parent4 = null;
                            }
                            treeNode2 = (BlockQuoteNode) parent4;
                            break;
                        }
                        treeNode4 = treeNode4.getParent();
                        parent3 = treeNode4.getParent();
                    }
                    if (treeNode2 == null) {
                        z = false;
                    }
                    ImageUtils2.isInListKey.setValue(renderProps, z);
                    if (treeNode2 != null) {
                        BlockNode blockNode = (BlockNode) treeNode2.parent;
                        if (blockNode instanceof CharPayload) {
                            String label = ((CharPayload) blockNode).count + ".\u00a0";
                            ThemeTypefaceModule themeTypefaceModule = (ThemeTypefaceModule) renderVisitor;
                            ((Paint) themeTypefaceModule.typefaceHolder.getValue()).setTextSize(AppContextHolder2.getAppContext().getResources().getDimension(R.dimen.magic_text_size_body2));
                            ImageUtils2.imgMarginLeftKey.setValue(renderProps, Math.max(holder.navigator.blockMargin, (int) (((Paint) themeTypefaceModule.typefaceHolder.getValue()).measureText(label) + 0.5f)));
                        }
                    }
                    // Every prop above must be set before this call, because the provider reads
                    // them from renderProps.
                    Object map = provider.map(holder, renderProps);
                    if (map != null) {
                        if (z3) {
                            // 8203 is U+200B, a zero-width space that carries the span without
                            // adding visible text.
                            builder.append((char) 8203);
                        }
                        sink.setSpan(position, map);
                        return;
                    }
                    // When an existing trailing newline was taken over and the provider returns no
                    // span, that newline is deleted.
                    if (!z3) {
                        builder.deleteAt(position);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                String str = ((LiteralExpression) treeNode).text;
                sink.builder.appendText(str);
                RichTextRenderer richTextRenderer = (RichTextRenderer) renderVisitor;
                if (!richTextRenderer.pending.isEmpty()) {
                    sink.position();
                    str.getClass();
                    Iterator it = richTextRenderer.pending.iterator();
                    if (it.hasNext()) {
                        StringFormat.format(it.next());
                        throw null;
                    }
                }
                return;
            case 2:
                BaseDefaults baseDefaults = (BaseDefaults) treeNode;
                // The start offset is taken before visiting children, so finishNode covers
                // everything they append.
                int position3 = sink.position();
                sink.visitNode(baseDefaults);
                sink.finishNode(baseDefaults, position3);
                return;
            default:
                ResultItem resultItem = (ResultItem) treeNode;
                int position4 = sink.position();
                sink.visitNode(resultItem);
                // Visibility goes into props before map, so the provider sees it.
                ViewFinder.visibleFlag.setValue(sink.props, resultItem.visible);
                ComponentHolder holder2 = sink.components;
                SpanProvider provider2 = holder2.resultHandler.getService(ResultItem.class);
                // A ResultItem provider is required. If it is missing, this throws with the class
                // name.
                if (provider2 == null) {
                    throw new NullPointerException(ResultItem.class.getName());
                }
                sink.setSpan(position4, provider2.map(holder2, sink.props));
                // Only items with extra open a new block after the span.
                if (resultItem.extra != null) {
                    sink.openBlock();
                    return;
                }
                return;
        }
    }
}
