package unnamed;

import android.text.Spanned;
import android.widget.TextView;

import com.hihonor.search.feature.aiso.view.StreamTextView;

/**
 * Base visitor in which every hook does nothing and text passes through unchanged; subclasses
 * override only what they need.
 */
public abstract class RenderVisitor {
    /**
     * Returns the input as it is unless a subclass overrides it.
     */
    public String transformText(String text) {
        return text;
    }

    public void renderSpanned(StreamTextView textView, Spanned spanned) {
    }

    public void applyToView(TextView textView) {
    }

    public void visitParagraph(Sink sink) {
    }

    public void visitHeading(NavigatorImpl navigator) {
    }

    public void visitImage(ComponentHolder image) {
    }

    public void visitLink(VoiceControlImpl2 voiceControlImpl) {
    }

    public void visitEmphasis(TypeRegistry typeRegistry) {
    }

    public void visitTable(PluginBuilder hapticPlayer) {
    }

    public void visitCodeBlock(CodeBlock codeBlock) {
    }

    public void visitList(ListNode listNode) {
    }
}
