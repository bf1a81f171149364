/*
 * Markwon plugin whose mode selects one of three behaviours. Mode 0, built by forTheme, adds a
 * parser processor plus span and visitor handlers for xy8 nodes, using a payload made from theme
 * colours. Mode 1, the default, sets up an xha-based loader with a cached thread pool, ti4 spans
 * and hooks on the text views after rendering. Mode 2 holds a MovementMethod that it puts on the
 * stream text view, and it also adjusts CorePlugin. Each override does nothing for modes it does
 * not handle.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.method.MovementMethod;
import android.util.TypedValue;
import android.widget.TextView;

import com.hihonor.search.feature.aiso.view.StreamTextView;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import org.commonmark.parser.Parser;
import io.noties.markwon.core.CorePlugin;

public final class RichTextVisitor extends AbstractMarkwonPlugin {
    public final Object payload;
    // Selects which of the merged behaviours this instance applies
    public int mode;

    public RichTextVisitor() {
        this(new xha(), 1);
    }

    public RichTextVisitor(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    /**
     * Reads the theme's link colour and background colour, each falling back to 0 if unresolved,
     * and recycles each TypedArray in finally. The link colour is passed twice to wy8.
     */
    public static RichTextVisitor forTheme(Context context) {
        TypedValue value = new TypedValue();
        int[] attrs = {android.R.attr.textColorLink};
        TypedArray typedArray = context.obtainStyledAttributes(value.data, attrs);
        int color;
        try {
            color = typedArray.getColor(0, 0);
        } finally {
            typedArray.recycle();
        }
        TypedValue value2 = new TypedValue();
        int[] attrs2 = {android.R.attr.colorBackground};
        TypedArray typedArray2 = context.obtainStyledAttributes(value2.data, attrs2);
        int color2;
        try {
            color2 = typedArray2.getColor(0, 0);
        } finally {
            typedArray2.recycle();
        }
        return new RichTextVisitor(new wy8(color, color, color2), 0);
    }

    @Override
    public final void afterSetText(TextView textView) {
        // Only mode 1 acts after text is set; modes 0 and 2 do nothing here.
        switch (mode) {
            case 1:
                ab.N(textView);
                return;
            default:
                return;
        }
    }

    @Override
    public final void d(StreamTextView streamTextView, Spanned spanned) {
        switch (mode) {
            case 1:
                ab.V(streamTextView);
                return;
            case 2:
                MovementMethod movementMethod = streamTextView.getMovementMethod();
                MovementMethod movementMethod2 = (MovementMethod) this.payload;
                // The movement method is replaced only when it differs by identity, so repeated
                // renders do not reset it each time.
                if (movementMethod != movementMethod2) {
                    streamTextView.setMovementMethod(movementMethod2);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void configure(MarkwonPlugin.Registry registry) {
        switch (mode) {
            case 2:
                ((CorePlugin) registry.require(CorePlugin.class)).b = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void configureConfiguration(MarkwonConfiguration.Builder configBuilder) {
        switch (mode) {
            case 1:
                xha loaderBuilder = (xha) this.payload;
                loaderBuilder.c();
                loaderBuilder.a = true;
                // An executor already on the loader builder is kept, and a cached thread pool is
                // created only when none is set. The builder is then wrapped in g90 for the
                // configuration.
                if ((ExecutorService) loaderBuilder.b == null) {
                    loaderBuilder.b = Executors.newCachedThreadPool();
                }
                configBuilder.b = new g90(loaderBuilder);
                return;
            default:
                return;
        }
    }

    @Override
    public final void configureParser(Parser.Builder parserBuilder) {
        switch (mode) {
            case 0:
                az8 processor = new az8();
                ((List) parserBuilder.c).add(processor);
                return;
            default:
                return;
        }
    }

    @Override
    public final void configureSpansFactory(MarkwonSpansFactory.Builder spansBuilder) {
        switch (mode) {
            case 0:
                // The mode-0 payload is cast to Drawable here, so a mode-0 instance must carry a
                // Drawable payload, as the wy8 built by forTheme does.
                spansBuilder.c(xy8.class, new vp8((Drawable) this.payload, 1));
                return;
            case 1:
                spansBuilder.c(ti4.class, new cb5(11));
                return;
            default:
                return;
        }
    }

    @Override
    public final void configureVisitor(MarkwonVisitor.Builder visitorBuilder) {
        switch (mode) {
            case 0:
                visitorBuilder.a(xy8.class, new sq5(this, 3));
                return;
            default:
                return;
        }
    }
}
