// SpanRendererLibraryCopies.java: kinds 1, 2 and the default branch of SpanRenderer (same package),
// unchanged and kept out of the build (build-excludes.txt). Nothing in the tree creates these kinds (the one
// creator, ThemeTypefaceModule, makes kind 0): they are the app's copy of Markwon's core text, strikethrough
// and paragraph visitors, which CorePlugin and the library's own plugins now provide.
package unnamed;

import java.util.Iterator;

final class SpanRendererLibraryCopies {
    private SpanRendererLibraryCopies() {
    }

    static void onResult(int i, RenderVisitor renderVisitor, TreeNode treeNode, Sink sink) {
        switch (i) {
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
