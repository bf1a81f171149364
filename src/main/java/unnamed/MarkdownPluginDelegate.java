package unnamed;

import android.graphics.Typeface;
import android.text.Spanned;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.view.StreamTextView;

import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;

/**
 * One plugin class whose kind picks which hooks act; hooks not handled for a kind do nothing.
 */
public final class MarkdownPluginDelegate extends k2 {

    public final int kind;

    public MarkdownPluginDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public final void d(StreamTextView streamTextView, Spanned spanned) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(streamTextView, "textView");
                Intrinsics.checkNotNullParameter(spanned, "markdown");
                // Clearing this tag drops the stored hash of the last text so drawables are
                // rescheduled for the new markdown.
                streamTextView.setTag(R.id.markwon_drawables_scheduler_last_text_hashcode, null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void h(ar5 builder) {
        switch (this.kind) {
            case 1:
                // Kind 1 registers renderers for block quotes, styled and text nodes, named
                // elements and tables.
                builder.c(BlockQuoteNode.class, new ConfigFactory(0));
                builder.c(VisitableNode2.class, new ConfigFactory(1));
                // Styled and text nodes share the one lazily created renderer instance.
                builder.c(StyledElement.class, (t91) TextMetricsConfig.nodeRenderer.getValue());
                builder.c(TextNode.class, (t91) TextMetricsConfig.nodeRenderer.getValue());
                builder.c(NamedElement.class, new TextFactory(1));
                builder.c(TableNode.class, new TextFactory(2));
                return;
            case 2:
                builder.c(TableNode.class, new TextFactory(3));
                return;
            case 3:
                builder.c(BaseDefaults.class, new SpanFactory(this, 0));
                return;
            default:
                return;
        }
    }

    @Override
    public final void f(nq5 builder) {
        switch (this.kind) {
            case 1:
                builder.f = new ConfigurationHook(2);
                return;
            default:
                return;
        }
    }

    @Override
    public final void i(br5 builder) {
        switch (this.kind) {
            case 1:
                builder.h = 0;
                // Weight 600 gives a semi-bold variant of the configured typeface for headings.
                builder.i = Typeface.create((Typeface) TextMetricsConfig.typeface.getValue(), 600, false);
                // Six multipliers, one per heading level 1 to 6, relative to the base text size;
                // level 1 is 1.2 times.
                builder.j = new float[]{1.2f, 1.14f, 1.0f, 1.0f, 0.83f, 0.67f};
                builder.k = 0;
                builder.l = 0;
                builder.g = 0;
                builder.e = ((Number) TextMetricsConfig.spacing.getValue()).intValue();
                builder.a = 0;
                builder.b = ((Number) TextMetricsConfig.textSize.getValue()).intValue();
                return;
            default:
                return;
        }
    }

    @Override
    public final void g(le1 builder) {
        switch (this.kind) {
            case 3:
                builder.l(Collections.singleton(new CodeHolder(0)));
                return;
            default:
                return;
        }
    }

    @Override
    public final void j(er5 builder) {
        switch (this.kind) {
            case 1:
                builder.a(TableNode.class, DefaultSpanFactory.INSTANCE);
                return;
            case 3:
                builder.a(BaseDefaults.class, new PluginSpanFactory(this, 2));
                return;
            default:
                return;
        }
    }

    @Override
    public final String k(String str) {
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter(str, "markdown");
                // Only kind 2 rewrites the markdown before parsing; all other kinds return the
                // input unchanged.
                return TextMetricsConfig.processMarkdown(str, false, null, true, 4);
            default:
                return str;
        }
    }
}
