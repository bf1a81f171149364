package unnamed;

import android.graphics.Typeface;
import kotlin.Lazy;

public final class ThemeTypefaceModule extends RenderVisitor {
	public final Lazy typefaceHolder;

	public ThemeTypefaceModule(Typeface typeface) {
		// The typeface is captured now, but the holder's value is computed only on first read.
		this.typefaceHolder = KtHelpers.lazy(new SwitchLambda(typeface, 21));
	}

	@Override
	public final void visitTable(PluginBuilder pluginBuilder) {
		pluginBuilder.register(TableNode.class, new SpanRenderer(this, 0));
	}
}
