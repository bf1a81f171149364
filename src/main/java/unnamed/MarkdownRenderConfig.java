package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoAnswerActivity;
import com.hihonor.search.feature.aiso.view.StreamTextView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

/**
 * Renderer configuration built from color providers and a text size level, passed to the span and
 * node factories below.
 */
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
    public final ExtendedInterface loaderConfig;
    public final int textSizeLevel;
    public final boolean isAisoAnswerMode;

    public MarkdownRenderConfig(Function0 paragraphColorProvider, int textSizeLevel, Function0 linkColorProvider, boolean linkEnabled, Function0 imageColorProvider, Function0 listColorProvider, Function0 quoteColorProvider, Function0 tableColorProvider, Function2 htmlInlineHandler, Function2 htmlBlockHandler, Function0 codeColorProvider, ExtendedInterface loaderConfig, Function0 emphasisColorProvider, boolean isAisoAnswerMode) {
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
    public final String transformText(String text) {
        Intrinsics.checkNotNullParameter(text, "markdown");
        // The argument 28 is a default mask for the transform call: bits 2, 3 and 4 set means
        // those parameters use their defaults.
        return MarkdownDefaults.transform$default(text, true, null, false, 28);
    }

    @Override // unnamed.RenderVisitor
    public final void visitImage(ComponentHolder componentHolder) {
        componentHolder.eventSink = new DelegatingCallback(this.paragraphProvider, this.textSizeLevel, 9);
    }

    @Override // unnamed.RenderVisitor
    public final void renderSpanned(StreamTextView streamTextView, Spanned spanned) {
        boolean z;
        Intrinsics.checkNotNullParameter(streamTextView, "textView");
        Intrinsics.checkNotNullParameter(spanned, "markdown");
        // Link color is reset on every render, replacing any color set earlier on the view.
        streamTextView.setLinkTextColor(ColorResolver.resolve(streamTextView.getContext(), R.color.magic_text_primary));
        Context context = streamTextView.getContext();
        // The colors are lazy, so they are resolved only when a span needs them and then only once
        // for each render.
        Lazy resolve$delegate = Lazies.lazy(new ViewFactory2(context, 0));
        Lazy pressed$delegate = Lazies.lazy(new FeedPredicate(4, context, resolve$delegate));
        // Pill spans at the top level and pill spans inside table cells both get the same normal
        // and pressed colors.
        for (Object obj : spanned.getSpans(0, spanned.length(), PillTextSpan.class)) {
            PillTextSpan pillTextSpan = (PillTextSpan) obj;
            pillTextSpan.normalColor = ((Number) resolve$delegate.getValue()).intValue();
            pillTextSpan.pressedColor = ((Number) pressed$delegate.getValue()).intValue();
        }
        for (BlockSpan blockSpan : spanned.getSpans(0, spanned.length(), BlockSpan.class)) {
            for (Cell cell : blockSpan.cells) {
                CharSequence charSequence = cell.text;
                // Cells whose text is not Spanned cannot carry spans and are skipped.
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
        // The AND with true has no effect; mark colors are set only when the answer mode is on and
        // the view sits in an AisoAnswerActivity.
        boolean isAiSoMarkEnable = true & z;
        if (this.isAisoAnswerMode && isAiSoMarkEnable) {
            Lazy markColor$delegate = Lazies.lazy(new ViewFactory2(context, 1));
            for (Object obj2 : spanned.getSpans(0, spanned.length(), MarkSpan.class)) {
                ((MarkSpan) obj2).color = ((Number) markColor$delegate.getValue()).intValue();
            }
        }
    }

    @Override // unnamed.RenderVisitor
    public final void visitEmphasis(TypeRegistry typeRegistry) {
        typeRegistry.setService(BlockQuoteNode.class, new ConfigFactory(0));
        typeRegistry.setService(VisitableNode2.class, new ConfigFactory(1));
        typeRegistry.setService(StyledElement.class, (RendererFactory) MarkdownDefaults.renderer.getValue());
        typeRegistry.setService(TextNode.class, (RendererFactory) MarkdownDefaults.renderer.getValue());
        typeRegistry.setService(NamedElement.class, new TextFactory(0));
        // Only the table factory gets this config's providers; the other types use shared
        // defaults.
        typeRegistry.setService(TableNode.class, new TableRendererFactory(this.codeProvider, this.loaderConfig, this.emphasisProvider, this.textSizeLevel));
    }

    @Override // unnamed.RenderVisitor
    public final void visitTable(PluginBuilder pluginBuilder) {
        pluginBuilder.paragraphBreak = new ParagraphBreakNode(this.linkProvider, this.linkEnabled, this.imageProvider);
        pluginBuilder.register(VideoItemPayload.class, new MediaSpanVisitor(this.textSizeLevel, 0, this.listProvider));
        pluginBuilder.register(EmphasisNode.class, new MediaSpanVisitor(this.textSizeLevel, 1, this.quoteProvider));
        pluginBuilder.register(ListNode.class, new MediaSpanVisitor(this.textSizeLevel, 2, this.tableProvider));
        pluginBuilder.register(ImageNodeType.class, new MagicTextVisitor(this.htmlInlineHandler, this.htmlBlockHandler, this.textSizeLevel));
    }

    @Override // unnamed.RenderVisitor
    public final void visitHeading(NavigatorImpl navigatorImpl) {
        navigatorImpl.leadingMargin = 0;
        // A weight of 600 gives a semibold face, built from the shared bold typeface.
        navigatorImpl.typeface = Typeface.create((Typeface) MarkdownDefaults.boldTypeface.getValue(), 600, false);
        // Scale factors for heading levels 1 to 6; for example, level 1 text is drawn at 1.2 times
        // the base size and level 6 at 0.67 times.
        navigatorImpl.scaleFactors = new float[]{1.2f, 1.14f, 1.0f, 1.0f, 0.83f, 0.67f};
        navigatorImpl.spaceBefore = 0;
        navigatorImpl.spaceAfter = 0;
        navigatorImpl.firstLineIndent = 0;
        navigatorImpl.color = ((Number) MarkdownDefaults.headingColor.getValue()).intValue();
        navigatorImpl.indent = 0;
        navigatorImpl.textSize = ((Number) MarkdownDefaults.headingTextSize.getValue()).intValue();
    }
}
