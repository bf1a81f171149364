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

    public MagicTextVisitor(Function2 suspendFunction2, Function2 suspendFunction22, int i) {
        this.leftSpec = suspendFunction2;
        this.rightSpec = suspendFunction22;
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
        // Sizes and colors come from shared defaults, so every pill looks the same; mode is passed
        // through unchanged.
        content.setSpans(start, new PillTextSpan(imageNodeType.text, this.leftSpec, this.rightSpec, AppContextHolder2.getContext().getResources().getDimension(R.dimen.magic_text_size_body3), ((Number) MarkdownDefaults.pillPaddingHorizontal.getValue()).floatValue(), ((Number) MarkdownDefaults.pillPaddingVertical.getValue()).floatValue(), ((Number) MarkdownDefaults.pillBackgroundColor.getValue()).intValue(), ((Number) MarkdownDefaults.pillTextColor.getValue()).intValue(), this.mode));
    }
}
