/*
 * Collects StaticLayout settings in mutable public fields, with defaults set in the constructor,
 * and build turns them into a StaticLayout. Callers adjust the fields after construction and
 * before build. build itself may rewrite text, end and alignment, so a second build starts from
 * the changed values.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutBuilder {
    public boolean rtl;
    public CharSequence text;
    public final TextPaint paint;
    public final int width;
    public int end;
    public Layout.Alignment alignment;
    public int maxLines;
    public float spacingAdd;
    public float spacingMult;
    public int breakStrategy;
    public boolean includePad;
    public TextUtils.TruncateAt ellipsize;

    public TextLayoutBuilder(final CharSequence text, final TextPaint paint, final int maxWidth) {
        this.text = text;
        this.paint = paint;
        this.width = maxWidth;

        // Defaults to the full original length. build later caps it at the length of the possibly
        // shorter text it lays out.
        end = text.length();
        alignment = Layout.Alignment.ALIGN_NORMAL;
        maxLines = Integer.MAX_VALUE;
        spacingAdd = 0.0f;
        spacingMult = 1.0f;
        // build uses this as the hyphenation frequency, and only for layouts of more than one
        // line.
        breakStrategy = 1;
        includePad = true;
        ellipsize = null;
    }

    public final StaticLayout build() {
        if (text == null) {
            text = "";
        }
        // A negative width becomes 0 before it is used for ellipsizing and layout.
        final int w = Math.max(0, width);
        CharSequence t = text;

        // Single-line text is shortened up front with TextUtils.ellipsize. That is why end is
        // capped on the next step.
        if (maxLines == 1)
            t = TextUtils.ellipsize(t, paint, w, ellipsize);

        // For example, 40 characters ellipsized down to 12, with end at 40, give end 12. This
        // keeps the range inside t.
        end = Math.min(t.length(), end);
        // Right-to-left single-line text switches to ALIGN_OPPOSITE, and this overwrites the
        // alignment field itself.
        if (rtl && maxLines == 1)
            alignment = Layout.Alignment.ALIGN_OPPOSITE;

        StaticLayout.Builder builder = StaticLayout.Builder.obtain(t, 0, end, paint, w);
        builder.setAlignment(alignment);
        builder.setIncludePad(includePad);
        builder.setTextDirection(rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        if (null != ellipsize)
            builder.setEllipsize(ellipsize);
        builder.setMaxLines(maxLines);
        // Line spacing is set only when it differs from the defaults of 0 and 1.
        if (spacingAdd != 0.0f || spacingMult != 1.0f)
            builder.setLineSpacing(spacingAdd, spacingMult);

        if (maxLines > 1) {
            builder.setHyphenationFrequency(breakStrategy);
        }

        StaticLayout staticLayout = builder.build();
        return staticLayout;
    }
}
