package unnamed;

import com.hihonor.search.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import io.noties.markwon.MarkwonVisitor;

/**
 * Renders a reference node as a pill-shaped span over one placeholder character.
 * Markwon's node visitor of ImageNodeType (MarkdownRenderConfig.configureVisitor): visit was onResult(TreeNode, Sink).
 */
public final class MagicTextVisitor implements MarkwonVisitor.NodeVisitor<ImageNodeType> {
    public final int mode;
    public final Function2 leftSpec;
    public final Function2 rightSpec;

    public MagicTextVisitor(Function2 leftSpec, Function2 rightSpec, int i) {
        this.leftSpec = leftSpec;
        this.rightSpec = rightSpec;
        this.mode = i;
    }

    @Override
    public final void visit(MarkwonVisitor content, ImageNodeType imageNodeType) {
        Intrinsics.checkNotNullParameter(content, "visitor");
        Intrinsics.checkNotNullParameter(imageNodeType, "refBlock");
        // The start is read before the append so the span covers exactly the new character.
        int start = content.length();
        // Zero-width space that carries the span
        content.builder().append((char) 8203);
        // Sizes come from shared defaults (minimum width and height 14 dp, outer padding 2 dp,
        // inner padding 4 dp), so every pill looks the same; mode is passed through unchanged.
        content.setSpans(start, new PillTextSpan(imageNodeType.text, this.leftSpec, this.rightSpec, AppContextHolder2.getContext().getResources().getDimension(R.dimen.magic_text_size_body3), ((Number) MarkdownDefaults.titleSize.getValue()).floatValue(), ((Number) MarkdownDefaults.paddingSize.getValue()).floatValue(), ((Number) MarkdownDefaults.textSizeTiny.getValue()).intValue(), ((Number) MarkdownDefaults.textSizeSmall.getValue()).intValue(), this.mode));
    }
}
