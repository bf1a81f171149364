/*
 * Renders formula nodes into a text sink. Variant 0 treats the node as a block formula and frames
 * it with blockStart and blockEnd, and any other variant treats it as an inline formula. Both
 * append flattened LaTeX text and lay over it a span holding a FormulaDrawable built from the
 * plugin's theme and handler.
 */
package unnamed;

public final class ChunkEmitter implements NodeRenderer {
    public final int variant;
    public final LatexPlugin binding;

    public ChunkEmitter(LatexPlugin latexPlugin, int variant) {
        this.variant = variant;
        this.binding = latexPlugin;
    }

    @Override
    public final void onResult(TreeNode treeNode, Sink sink) {
        switch (variant) {
            case 0: {
                BlockFormulaNode blockNode = (BlockFormulaNode) treeNode;
                sink.blockStart(blockNode);
                String str = blockNode.latex;
                LatexPlugin plugin = this.binding;
                // The start offset is read before appending, so setSpan covers exactly the text
                // appended next.
                int start = sink.length();
                // Newlines become spaces and the ends are trimmed only for the visible text; the
                // drawable still receives the raw string.
                String text = str.replace('\n', ' ').trim();
                sink.builder.append(text);
                LatexConfig config;
                int blockSize;
                // The size is blockSize unless it is 0, in which case defaultSize is used, so
                // blockSize 0 with defaultSize 48 gives 48.
                sink.setSpan(start, new SpanKindLatex(sink.configuration.theme, new FormulaDrawable(str, (FormulaTheme) plugin.textStyle, (BlockFormulaHandler) plugin.blockHandler, null, true),
                        (blockSize = (config = (LatexConfig) ((LazyHolder) plugin.config).value).blockSize) == 0 ? config.defaultSize : blockSize));
                sink.blockEnd(blockNode);
                return;
            }
            default: {
                String str2 = ((InlineFormulaNode) treeNode).latex;
                LatexPlugin plugin2 = this.binding;
                int start2 = sink.length();
                String text2 = str2.replace('\n', ' ').trim();
                sink.builder.append(text2);
                LatexConfig config2;
                int inlineSize;
                // Same zero fallback as the block case but reading inlineSize, and the drawable is
                // built with false instead of true.
                sink.setSpan(start2, new InlineLatexSpan(sink.configuration.theme, new FormulaDrawable(str2, (FormulaTheme) plugin2.textStyle, (ArgChecks) plugin2.inlineHandler, null, false),
                        (inlineSize = (config2 = (LatexConfig) ((LazyHolder) plugin2.config).value).inlineSize) == 0 ? config2.defaultSize : inlineSize));
                return;
            }
        }
    }
}
