/*
 * Markwon plugin module that renders Image nodes with SpanRenderer mode 0 bound to this module.
 * The typeface sits in a lazy holder that is built on first use.
 */
package unnamed;

import android.graphics.Typeface;
import io.noties.markwon.MarkwonVisitor;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.commonmark.node.Image;

public final class ThemeTypefaceModule extends RenderVisitor {
	public final Lazy typefaceHolder;

	public ThemeTypefaceModule(Typeface typeface) {
		this.typefaceHolder = LazyKt.lazy(new SwitchLambda(typeface, 21));
	}

	@Override
	public final void configureVisitor(MarkwonVisitor.Builder pluginBuilder) {
		pluginBuilder.on(Image.class, new SpanRenderer(this, 0));
	}
}
