/*
 * Markwon plugin setup for rendering answer markdown. The text is sanitized first; the builder
 * hooks then install a link resolver, span factories for list items, bold, code and images,
 * visitors for the custom node types, and a theme with heading sizes and spacing. Just before text
 * reaches a TextView, beforeSetText recolors pill spans, including those inside table cells, and
 * in answer mode it also recolors mark spans. Apart from the answer-mode flag, the constructor
 * values are not used here directly; each is handed on to the factory or visitor that needs it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoAnswerActivity;
import android.widget.TextView;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.MarkwonTheme;

import org.commonmark.node.Code;
import org.commonmark.node.FencedCodeBlock;
import org.commonmark.node.Image;
import org.commonmark.node.IndentedCodeBlock;
import org.commonmark.node.ListItem;
import org.commonmark.node.StrongEmphasis;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MarkdownRenderConfig extends RenderVisitor {
    public final Function0 imageProvider;
    public final Function0 paragraphProvider;
    public final Function0 linkProvider;
    public final boolean linkEnabled;
    public final Function0 tableProvider;
    public final Function0 emphasisProvider;
    public final Function2 htmlInlineHandler;
    public final Function2 htmlBlockHandler;
    public final Function0 quoteProvider;
    public final Function0 listProvider;
    public final Function0 codeProvider;
    public final MutableStateFlow loaderConfig;
    public final int textSizeLevel;
    public final boolean isAisoAnswerMode;

    /**
     * Arguments arrive in a different order from the fields; for instance, the second is
     * textSizeLevel and the fifth is stored as imageProvider.
     */
    public MarkdownRenderConfig(Function0 paragraphColorProvider, int textSizeLevel, Function0 linkColorProvider, boolean linkEnabled, Function0 imageColorProvider, Function0 listColorProvider, Function0 quoteColorProvider, Function0 tableColorProvider, Function2 htmlInlineHandler, Function2 htmlBlockHandler, Function0 codeColorProvider, MutableStateFlow loaderConfig, Function0 emphasisColorProvider, boolean isAisoAnswerMode) {
        this.paragraphProvider = paragraphColorProvider;
        this.textSizeLevel = textSizeLevel;
        this.linkProvider = linkColorProvider;
        this.linkEnabled = linkEnabled;
        this.imageProvider = imageColorProvider;
        this.listProvider = listColorProvider;
        this.quoteProvider = quoteColorProvider;
        this.tableProvider = tableColorProvider;
        this.htmlInlineHandler = htmlInlineHandler;
        this.htmlBlockHandler = htmlBlockHandler;
        this.codeProvider = codeColorProvider;
        this.loaderConfig = loaderConfig;
        this.emphasisProvider = emphasisColorProvider;
        this.isAisoAnswerMode = isAisoAnswerMode;
    }

    @Override // unnamed.RenderVisitor
    public final String processMarkdown(String text) {
        Intrinsics.checkNotNullParameter(text, "markdown");
        // The argument 28 is a default mask for the sanitize call: bits 2, 3 and 4 set means
        // those parameters use their defaults.
        return MarkdownDefaults.sanitizeMarkdown(text, true, null, false, 28);
    }

    @Override // unnamed.RenderVisitor
    public final void configureConfiguration(MarkwonConfiguration.Builder builder) {
        // The resolver is a DelegatingCallback of kind 9 built from paragraphProvider and the text
        // size level.
        builder.linkResolver(new DelegatingCallback(this.paragraphProvider, this.textSizeLevel, 9));
    }

    @Override // unnamed.RenderVisitor
    public final void beforeSetText(TextView streamTextView, Spanned spanned) {
        boolean z;
        Intrinsics.checkNotNullParameter(streamTextView, "textView");
        Intrinsics.checkNotNullParameter(spanned, "markdown");
        // Every call resets the link color to magic_text_primary before any span is adjusted.
        streamTextView.setLinkTextColor(ColorResolver.resolve(streamTextView.getContext(), R.color.magic_text_primary));
        Context context = streamTextView.getContext();
        // Both colors are lazy, so they are resolved at most once per call and not at all when no
        // pill span exists; the pressed color's supplier receives the normal color's lazy.
        Lazy resolve$delegate = LazyKt.lazy(new ViewFactory2(context, 0));
        Lazy pressed$delegate = LazyKt.lazy(new FeedPredicate(4, context, resolve$delegate));
        for (Object obj : spanned.getSpans(0, spanned.length(), PillTextSpan.class)) {
            PillTextSpan pillTextSpan = (PillTextSpan) obj;
            pillTextSpan.normalColor = ((Number) resolve$delegate.getValue()).intValue();
            pillTextSpan.pressedColor = ((Number) pressed$delegate.getValue()).intValue();
        }
        // Each table cell keeps its text as a separate object outside the main text, so pills
        // inside cells are not found by the search above and are recolored here.
        for (BlockSpan blockSpan : spanned.getSpans(0, spanned.length(), BlockSpan.class)) {
            for (Cell cell : blockSpan.cells) {
                CharSequence charSequence = cell.text;
                // Cells with plain, non-Spanned text carry no spans and are skipped.
                if (!(charSequence instanceof Spanned)) {
                    charSequence = null;
                }
                Spanned spanned2 = (Spanned) charSequence;
                if (spanned2 != null) {
                    PillTextSpan[] cellSpans = spanned2.getSpans(0, spanned2.length(), PillTextSpan.class);
                    if (cellSpans != null) {
                        for (PillTextSpan pillTextSpan2 : cellSpans) {
                            pillTextSpan2.normalColor = ((Number) resolve$delegate.getValue()).intValue();
                            pillTextSpan2.pressedColor = ((Number) pressed$delegate.getValue()).intValue();
                        }
                    }
                }
            }
        }
        if (ActivityUtils.findActivity(streamTextView.getContext()) instanceof AisoAnswerActivity) {
            z = true;
        } else {
            z = false;
        }
        // true & z is just z: it is true only when the context resolves to an AisoAnswerActivity,
        // and false when no activity is found.
        boolean isAiSoMarkEnable = true & z;
        // Mark spans keep their existing color unless both the constructor flag and the hosting
        // activity allow the change.
        if (this.isAisoAnswerMode && isAiSoMarkEnable) {
            Lazy markColor$delegate = LazyKt.lazy(new ViewFactory2(context, 1));
            for (Object obj2 : spanned.getSpans(0, spanned.length(), MarkSpan.class)) {
                ((MarkSpan) obj2).color = ((Number) markColor$delegate.getValue()).intValue();
            }
        }
    }

    @Override // unnamed.RenderVisitor
    public final void configureSpansFactory(MarkwonSpansFactory.Builder typeRegistry) {
        // ConfigFactory kinds 0/1 (no file defines them) are the list-item and bold span factories: Markwon's own.
        typeRegistry.setFactory(ListItem.class, new io.noties.markwon.core.factory.ListItemSpanFactory());
        typeRegistry.setFactory(StrongEmphasis.class, new io.noties.markwon.core.factory.StrongEmphasisSpanFactory());
        // setFactory replaces whatever was registered for that node type; fenced and indented code
        // blocks get the same factory from one lazy holder.
        typeRegistry.setFactory(FencedCodeBlock.class, (SpanFactory) MarkdownDefaults.lineSpacing.getValue());
        typeRegistry.setFactory(IndentedCodeBlock.class, (SpanFactory) MarkdownDefaults.lineSpacing.getValue());
        typeRegistry.setFactory(Code.class, new TextFactory(0));
        typeRegistry.setFactory(Image.class, new TableRendererFactory(this.codeProvider, this.loaderConfig, this.emphasisProvider, this.textSizeLevel));
    }

    @Override // unnamed.RenderVisitor
    public final void configureVisitor(MarkwonVisitor.Builder pluginBuilder) {
        // The block handler decides the line breaks placed around block nodes; ParagraphBreakNode
        // gets the link provider, the link flag and the image provider.
        pluginBuilder.blockHandler(new ParagraphBreakNode(this.linkProvider, this.linkEnabled, this.imageProvider));
        // The three custom node types share MediaSpanVisitor, told apart by kinds 0, 1 and 2, each
        // with its own provider.
        pluginBuilder.on(VideoItemPayload.class, new MediaSpanVisitor(this.textSizeLevel, 0, this.listProvider));
        pluginBuilder.on(EmphasisNode.class, new MediaSpanVisitor(this.textSizeLevel, 1, this.quoteProvider));
        pluginBuilder.on(ListNode.class, new MediaSpanVisitor(this.textSizeLevel, 2, this.tableProvider));
        // ImageNodeType gets both HTML handlers, the inline one and the block one.
        pluginBuilder.on(ImageNodeType.class, new MagicTextVisitor(this.htmlInlineHandler, this.htmlBlockHandler, this.textSizeLevel));
    }

    @Override // unnamed.RenderVisitor
    public final void configureTheme(MarkwonTheme.Builder navigatorImpl) {
        // The theme builder's fields in Markwon's order (see MarkdownPluginDelegate kind 1, which sets the same).
        navigatorImpl.headingBreakColor(0);
        // Headings use weight 600 of the shared typeface, non-italic.
        navigatorImpl.headingTypeface(Typeface.create((Typeface) MarkdownDefaults.typefaceHolder.getValue(), 600, false));
        // There is one multiplier per heading level from h1 to h6, so h1 is 1.2 times body size
        // and h6 is 0.67 times.
        navigatorImpl.headingTextSizeMultipliers(new float[]{1.2f, 1.14f, 1.0f, 1.0f, 0.83f, 0.67f});
        navigatorImpl.thematicBreakColor(0);
        navigatorImpl.thematicBreakHeight(0);
        navigatorImpl.headingBreakHeight(0);
        navigatorImpl.bulletWidth(((Number) MarkdownDefaults.textSizeMedium.getValue()).intValue());
        // A link color of 0 makes Markwon fall back to the paint's link color, which beforeSetText
        // sets on the TextView.
        navigatorImpl.linkColor(0);
        // Bullet width and block margin come from lazily computed sizes in MarkdownDefaults, read
        // as ints.
        navigatorImpl.blockMargin(((Number) MarkdownDefaults.textSizeLarge.getValue()).intValue());
    }
}
