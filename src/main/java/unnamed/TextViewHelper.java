/*
 * Static wrappers that call TextView's relative compound-drawable and text-locale methods
 * directly.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.util.Locale;

public abstract class TextViewHelper
{
	/**
	 * The four drawables are start, top, end and bottom. Start and end follow the layout
	 * direction, and each drawable keeps its intrinsic size.
	 */
	public static void setDrawablesRelativeWithIntrinsicBounds(
			final TextView textView,
			final Drawable drawable,
			final Drawable drawable2,
			final Drawable drawable3,
			final Drawable drawable4) {
		textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
				drawable,
				drawable2,
				drawable3,
				drawable4
		);
	}

	/**
	 * Returns the drawables in start, top, end, bottom order.
	 */
	public static Drawable[] getDrawablesRelative(final TextView textView) {
		return textView.getCompoundDrawablesRelative();
	}

	public static void setTextLocaleCompat(final TextView view, final Locale textLocale) {
		view.setTextLocale(textLocale);
	}
}
