/*
 * Markwon plugin whose hooks switch on kind, so one class serves as three plugins. Kind 0 only
 * clears a tag on the text view before text is set. Kind 1 sets span factories, the image size
 * resolver, theme values and an image visitor. Kind 2 swaps the image span factory and sanitizes
 * the markdown source before parsing. Any other kind, and every kind in configureParser, leaves
 * Markwon's defaults unchanged.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spanned;

import com.hihonor.search.R;
import android.widget.TextView;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.image.ImageSizeResolverDef;

import org.commonmark.node.Code;
import org.commonmark.node.FencedCodeBlock;
import org.commonmark.node.Image;
import org.commonmark.node.IndentedCodeBlock;
import org.commonmark.node.ListItem;
import org.commonmark.node.StrongEmphasis;
import org.commonmark.parser.Parser;

import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;

public final class MarkdownPluginDelegate extends RenderVisitor {

    public final int kind;

    public MarkdownPluginDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public final void beforeSetText(TextView streamTextView, Spanned spanned) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(streamTextView, "textView");
                Intrinsics.checkNotNullParameter(spanned, "markdown");
                // Sets the tag under markwon_drawables_scheduler_last_text_hashcode to null before
                // each new text, so no hash from the previous text stays on the view.
                streamTextView.setTag(R.id.markwon_drawables_scheduler_last_text_hashcode, null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void configureSpansFactory(MarkwonSpansFactory.Builder builder) {
        switch (this.kind) {
            case 1:
                // Kind 1 registers renderers for block quotes, styled and text nodes, named
                // elements and tables.
                // ConfigFactory kinds 0/1 (no file defines them) are the list-item and bold span factories: Markwon's own.
                builder.setFactory(ListItem.class, new io.noties.markwon.core.factory.ListItemSpanFactory());
                builder.setFactory(StrongEmphasis.class, new io.noties.markwon.core.factory.StrongEmphasisSpanFactory());
                // Both code block kinds share the one span factory held in
                // MarkdownDefaults.lineSpacing.
                builder.setFactory(FencedCodeBlock.class, (io.noties.markwon.SpanFactory) MarkdownDefaults.lineSpacing.getValue());
                builder.setFactory(IndentedCodeBlock.class, (io.noties.markwon.SpanFactory) MarkdownDefaults.lineSpacing.getValue());
                // Inline code and images get TextFactory variants 1 and 2; kind 2 below uses
                // variant 3 for images instead.
                builder.setFactory(Code.class, new TextFactory(1));
                builder.setFactory(Image.class, new TextFactory(2));
                return;
            case 2:
                // Kind 2 replaces only the image factory and keeps Markwon's other span factories.
                builder.setFactory(Image.class, new TextFactory(3));
                return;
            default:
                return;
        }
    }

    @Override
    public final void configureConfiguration(MarkwonConfiguration.Builder builder) {
        switch (this.kind) {
            case 1:
                // Field f of the configuration builder is its image size resolver; the app's own (ConfigurationHook kind 2) is
                // in no file, so Markwon's default resolver stands.
                builder.imageSizeResolver(new ImageSizeResolverDef());
                return;
            default:
                return;
        }
    }

    @Override
    public final void configureTheme(MarkwonTheme.Builder builder) {
        switch (this.kind) {
            case 1:
                // The theme builder's fields in Markwon's order: a linkColor, b blockMargin, e bulletWidth,
                // g/h headingBreakHeight/Color, i/j heading typeface/multipliers, k/l thematicBreakColor/Height.
                builder.headingBreakColor(0);
                // Derives the heading typeface from the shared base typeface at weight 600, not
                // italic. Typeface.create with a weight argument needs API 28.
                builder.headingTypeface(Typeface.create((Typeface) MarkdownDefaults.typefaceHolder.getValue(), 600, false));
                // Six multipliers, one per heading level: h1 is 1.2 times the text size, h3 and h4
                // equal it, and h6 is 0.67 times.
                builder.headingTextSizeMultipliers(new float[]{1.2f, 1.14f, 1.0f, 1.0f, 0.83f, 0.67f});
                builder.thematicBreakColor(0);
                builder.thematicBreakHeight(0);
                builder.headingBreakHeight(0);
                // Bullet width and block margin take their sizes from the medium and large text
                // size values, truncated to int by intValue.
                builder.bulletWidth(((Number) MarkdownDefaults.textSizeMedium.getValue()).intValue());
                builder.linkColor(0);
                builder.blockMargin(((Number) MarkdownDefaults.textSizeLarge.getValue()).intValue());
                return;
            default:
                return;
        }
    }

    @Override
    public final void configureParser(Parser.Builder builder) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void configureVisitor(MarkwonVisitor.Builder builder) {
        switch (this.kind) {
            case 1:
                // In kind 1, Image nodes are handed to DefaultSpanFactory.INSTANCE as their node
                // visitor.
                builder.on(Image.class, DefaultSpanFactory.INSTANCE);
                return;
            default:
                return;
        }
    }

    @Override
    public final String processMarkdown(String str) {
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter(str, "markdown");
                // Kind 2 passes the source to sanitizeMarkdown with the fixed arguments shown;
                // other kinds return it untouched.
                return MarkdownDefaults.sanitizeMarkdown(str, false, null, true, 4);
            default:
                return str;
        }
    }
}
