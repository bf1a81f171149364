package unnamed;

import com.hihonor.search.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * Renders a reference node as a pill-shaped span over one placeholder character.
 */
public final class MagicTextVisitor implements ResultCallback6 {
    public final int mode;
    public final Function2 leftSpec;
    public final Function2 rightSpec;

    public MagicTextVisitor(Function2 suspendFunction2, Function2 suspendFunction22, int i) {
        this.leftSpec = suspendFunction2;
        this.rightSpec = suspendFunction22;
        this.mode = i;
    }

    @Override
    public final void onResult(TreeNode headingNode, Sink content) {
        ImageNodeType imageNodeType = (ImageNodeType) headingNode;
        Intrinsics.checkNotNullParameter(content, "visitor");
        Intrinsics.checkNotNullParameter(imageNodeType, "refBlock");
        // The start is read before the append so the span covers exactly the new character.
        int start = content.getStart();
        // Zero-width space that carries the span
        content.text.append((char) 8203);
        // Sizes and colors come from shared defaults, so every pill looks the same; mode is passed
        // through unchanged.
        content.setSpans(start, new PillTextSpan(imageNodeType.text, this.leftSpec, this.rightSpec, AppContextHolder2.getContext().getResources().getDimension(R.dimen.magic_text_size_body3), ((Number) MarkdownDefaults.pillPaddingHorizontal.getValue()).floatValue(), ((Number) MarkdownDefaults.pillPaddingVertical.getValue()).floatValue(), ((Number) MarkdownDefaults.pillBackgroundColor.getValue()).intValue(), ((Number) MarkdownDefaults.pillTextColor.getValue()).intValue(), this.mode));
    }
}
